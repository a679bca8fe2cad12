package com.lorlalio.demo.supplier.service;

import com.lorlalio.demo.supplier.bean.SupplierLinkerEntity;
import com.lorlalio.demo.supplier.vo.SupplierLinkerVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierLinkerService extends IBaseService<SupplierLinkerEntity> {

    /**
     * The id here is the owning supplier's id, not a linker id.
     */
    void deleteBySupplierId(Long id);

    SupplierLinkerVO queryBySupplierIdAndLinkman(Long id, String linkMan);
}
