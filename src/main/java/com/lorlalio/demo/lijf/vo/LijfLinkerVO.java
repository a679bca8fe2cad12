/*
 * Transfer object for one Lijf contact row, carrying the contact fields of LijfLinkerEntity plus
 * id and a row-state marker.
 */
package com.lorlalio.demo.lijf.vo;

/**
 * @Description Lijf联系人VO
 */
public class LijfLinkerVO {

    private Long id;
    /**
     * Has no counterpart in LijfLinkerEntity, so copying to the entity leaves it behind and it
     * only travels with the VO.
     */
    private String rowState;
    /**
     * Matches the entity's projectId, which links the contact to its parent row.
     */
    private Long projectId;
    private String linkman;
    private String cellphone;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRowState() {
        return rowState;
    }

    public void setRowState(String rowState) {
        this.rowState = rowState;
    }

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
