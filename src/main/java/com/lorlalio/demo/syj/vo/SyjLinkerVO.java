/*
 * Carries one contact row of a Syj record as plain properties. These are the id of the row, the id
 * of the record it belongs to, a role, a name, a phone, a description and the change the row asks
 * for. It holds no logic of its own.
 */
package com.lorlalio.demo.syj.vo;

/**
 * @Description Syj联系人VO
 */
public class SyjLinkerVO {

    private Long id;
    /**
     * Names the change this row stands for when the owning record is saved. The service tests send
     * 'add', 'edit' and 'del', and expect a row whose state is an empty string to be left unsaved.
     */
    private String rowState;
    /**
     * Id of the owning Syj record. Deleting one record is expected to remove only the rows that
     * carry its id.
     */
    private Long syjId;
    private String linkRole;
    private String linkMan;
    private String cellphone;
    private String description;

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

    public Long getSyjId() {
        return syjId;
    }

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
