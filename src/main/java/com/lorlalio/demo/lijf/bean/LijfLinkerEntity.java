/*
 * Maps one row of ejc_demo_lijf_linker, a contact holding a person and a phone number, tied to a
 * parent row by project_id.
 */
package com.lorlalio.demo.lijf.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @Description Lijf联系人Entity
 */
@TableName("ejc_demo_lijf_linker")
public class LijfLinkerEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;
    /**
     * The property is named linkman while the column is link_man, and LijfLinkerVO uses the same
     * property name, so name-based copying between the two lines up.
     */
    @TableField("link_man")
    private String linkman;
    @TableField("cellphone")
    private String cellphone;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }
}
