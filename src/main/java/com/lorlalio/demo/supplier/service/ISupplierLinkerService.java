/*
 * Service contract for supplier contacts: a delete keyed by supplier id, and a lookup of one
 * contact by supplier id together with linkMan.
 */
package com.lorlalio.demo.supplier.service;

import com.lorlalio.demo.supplier.bean.SupplierLinkerEntity;
import com.lorlalio.demo.supplier.vo.SupplierLinkerVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierLinkerService extends IBaseService<SupplierLinkerEntity> {

    void deleteBySupplierId(Long supplierId);

    SupplierLinkerVO queryBySupplierIdAndLinkman(Long supplierId, String linkMan);
}
