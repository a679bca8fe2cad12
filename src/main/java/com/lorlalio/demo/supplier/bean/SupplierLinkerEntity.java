/*
 * Maps one contact row of ejc_demo_supplier_linker, tied to its supplier by supplier_id, and
 * SupplierLinkerServiceImpl deletes and looks up rows by that column.
 */
package com.lorlalio.demo.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @Description 供方联系人Entity
 */
@TableName("ejc_demo_supplier_linker")
public class SupplierLinkerEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("supplier_id")
    private Long supplierId;
    /**
     * The property name linkMan matches SupplierLinkerVO and SupplierVO, which BeanMapper and
     * queryExportList rely on, while the column stays link_man.
     */
    @TableField("link_man")
    private String linkMan;
    @TableField("cellphone")
    private String cellphone;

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
