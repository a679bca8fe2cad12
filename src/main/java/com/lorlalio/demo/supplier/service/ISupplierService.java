/*
 * Service contract for suppliers on top of IBaseService: lookups by category id, id and
 * socialCode, a save-or-update that answers with a CommonResponse, a delete over a list of ids,
 * and paged and export queries driven by a QueryParam.
 */
package com.lorlalio.demo.supplier.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.demo.supplier.bean.SupplierEntity;
import com.lorlalio.demo.supplier.vo.SupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupplierService extends IBaseService<SupplierEntity> {

    List<SupplierVO> queryListByCategoryId(Long categoryId);

    CommonResponse<String> saveOrUpdate(SupplierVO supplierVo);

    SupplierVO queryDetail(Long id);

    void deleteSupplier(List<Long> ids);

    IPage<SupplierVO> queryPageList(QueryParam queryParam);

    List<SupplierVO> queryExportList(QueryParam queryParam);

    SupplierVO queryDetailBySocialCode(String socialCode);
}
