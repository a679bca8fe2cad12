/*
 * Maps one row of table ejc_demo_lijf_category through MyBatis-Plus, with each field bound to the
 * column named in its @TableField. The id is inherited from BaseEntity rather than declared here.
 * LijfCategoryVO carries the same property names plus id, so a name-matching copier can move data
 * between the two.
 */
package com.lorlalio.demo.lijf.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @Description Lijf分类Entity
 */
@TableName("ejc_demo_lijf_category")
public class LijfCategoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Stored in parent_id as the id of another row, and no check here ties it to an existing row,
     * so callers own that consistency.
     */
    @TableField("parent_id")
    private Long parentId;
    @TableField("inner_code")
    private String innerCode;
    @TableField("code")
    private String code;
    @TableField("name")
    private String name;
    /**
     * Integer wrapper, so null is stored when unset rather than 0.
     */
    @TableField("sequence")
    private Integer sequence;
    @TableField("description")
    private String description;

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
