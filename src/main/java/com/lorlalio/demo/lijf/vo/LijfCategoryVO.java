/*
 * Plain transfer object for a Lijf category with the same properties as LijfCategoryEntity plus id
 * and no persistence annotations, so it can be filled by copying matching property names.
 */
package com.lorlalio.demo.lijf.vo;

/**
 * @Description Lijf分类VO
 */
public class LijfCategoryVO {

    /**
     * Declared here because LijfCategoryEntity inherits its id from BaseEntity instead of
     * declaring it.
     */
    private Long id;
    private Long parentId;
    private String innerCode;
    private String code;
    private String name;
    /**
     * Integer wrapper, so an absent value stays null rather than becoming 0.
     */
    private Integer sequence;
    private String description;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
