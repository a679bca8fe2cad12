/*
 * Transfer object for one supplier contact, used both for grid rows sent to saveOrUpdate and for
 * contacts read back by queryDetail.
 */
package com.lorlalio.demo.supplier.vo;

/**
 * @Description 供方联系人VO
 */
public class SupplierLinkerVO {

    private Long id;
    /**
     * Read only by saveOrUpdate, where add, edit and del pick the action and any other value skips
     * the row. It is never stored.
     */
    private String rowState;
    private Long supplierId;
    private String linkMan;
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

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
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
}
