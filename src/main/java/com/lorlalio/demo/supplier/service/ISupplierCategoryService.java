/*
 * Service contract for supplier categories, adding to IBaseService a lookup by id, a lookup of the
 * categories under a parent id, a delete by id and a lookup by bizCode.
 */
package com.lorlalio.demo.supplier.service;

import com.lorlalio.demo.supplier.bean.SupplierCategoryEntity;
import com.lorlalio.demo.supplier.vo.SupplierCategoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupplierCategoryService extends IBaseService<SupplierCategoryEntity> {

    SupplierCategoryEntity queryDetail(Long id);

    List<SupplierCategoryVO> queryListByPid(Long id);

    void delete(Long id);

    /**
     * 根据编码查询供方分类
     */
    SupplierCategoryVO queryByCode(String bizCode);

}
