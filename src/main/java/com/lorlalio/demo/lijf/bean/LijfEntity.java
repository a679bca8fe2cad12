/*
 * Maps one row of ejc_demo_lijf through MyBatis-Plus, binding each field to the column named in
 * its @TableField, with id inherited from BaseEntity. LijfVO mirrors these properties and adds
 * contact fields and a list of LijfLinkerVO rows that this entity does not store.
 */
package com.lorlalio.demo.lijf.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @Description Lijf Entity
 */
@TableName("ejc_demo_lijf")
public class LijfEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Stored in category_id as the id of a category row, but nothing here enforces that link.
     */
    @TableField("category_id")
    private Long categoryId;
    @TableField("code")
    private String code;
    @TableField("name")
    private String name;
    @TableField("social_credit_code")
    private String socialCreditCode;
    /**
     * Kept as a free-form string, and no set of allowed values is defined or checked in this
     * class.
     */
    @TableField("status")
    private String status;
    @TableField("description")
    private String description;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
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

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
