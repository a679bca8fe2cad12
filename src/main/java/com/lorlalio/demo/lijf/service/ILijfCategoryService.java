/*
 * Category service contract: lookup by id or by code, children by parent id, and delete, on top of
 * the generic IBaseService operations.
 */
package com.lorlalio.demo.lijf.service;

import com.lorlalio.demo.lijf.bean.LijfCategoryEntity;
import com.lorlalio.demo.lijf.vo.LijfCategoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 *  服务类
 *
 */
public interface ILijfCategoryService extends IBaseService<LijfCategoryEntity> {

    LijfCategoryEntity queryDetail(Long id);

    List<LijfCategoryVO> queryListByPid(Long id);

    void delete(Long id);

    LijfCategoryVO queryByCode(String code);
}
