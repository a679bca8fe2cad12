/*
 * Holds one row of the ejc_demo_syj_linker table, with each field bound to its column by
 * @TableField and the common columns taken from BaseEntity. syjId holds a Syj record id, and
 * linkRole, linkMan, cellphone and description are plain text.
 */
package com.lorlalio.demo.syj.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @Description Syj联系人Entity
 */
@TableName("ejc_demo_syj_linker")
public class SyjLinkerEntity extends BaseEntity {

    /**
     * A fixed serialVersionUID keeps the serialized form stable when fields are added, instead of
     * relying on a computed value.
     */
    private static final long serialVersionUID = 1L;

    @TableField("syj_id")
    private Long syjId;
    @TableField("link_role")
    private String linkRole;
    @TableField("link_man")
    private String linkMan;
    @TableField("cellphone")
    private String cellphone;
    @TableField("description")
    private String description;


    public Long getSyjId() {
        return syjId;
    }

    /**
     * The setters do no checks, so null or empty values are stored exactly as given.
     */
    public void setSyjId(Long syjId) {
        this.syjId = syjId;
    }


    public String getLinkRole() {
        return linkRole;
    }

    public void setLinkRole(String linkRole) {
        this.linkRole = linkRole;
    }


    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }


    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


}
