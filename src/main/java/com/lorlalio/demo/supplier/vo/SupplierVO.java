/*
 * Transfer object for a supplier that combines the SupplierEntity properties and id with contact
 * data the entity has no column for, namely a single linkMan and cellphone and a grid of
 * SupplierLinkerVO rows.
 */
package com.lorlalio.demo.supplier.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 供方VO
 */
public class SupplierVO {

    private Long id;
    private Long categoryId;
    private String code;
    private String name;
    private String socialCreditCode;
    private String status;
    private String description;
    /**
     * Filled only by queryExportList, from the first contact found. Other paths leave these two
     * fields as mapped, and the entity has no matching property.
     */
    private String linkMan;
    private String cellphone;
    /**
     * On save each row's rowState decides insert, update or delete, and on detail the list holds
     * the contacts newest first. It starts empty, so saveOrUpdate's loop sees no rows when none
     * are sent, but the setter accepts null.
     */
    private List<SupplierLinkerVO> gridheaders = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public List<SupplierLinkerVO> getGridheaders() {
        return gridheaders;
    }

    public void setGridheaders(List<SupplierLinkerVO> gridheaders) {
        this.gridheaders = gridheaders;
    }
}
