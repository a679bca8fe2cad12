/*
 * Lijf service contract: save or update a record together with its linker rows, fetch detail by id
 * or by social credit code, list by category, run paged and export queries, and bulk delete
 * records along with their linkers.
 */
package com.lorlalio.demo.lijf.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.demo.lijf.bean.LijfEntity;
import com.lorlalio.demo.lijf.vo.LijfVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 *  服务类
 *
 */
public interface ILijfService extends IBaseService<LijfEntity> {

    List<LijfVO> queryListByCategoryId(Long id);

    /**
     * Returns a CommonResponse rather than throwing when an update targets an id that no longer
     * exists.
     */
    CommonResponse<String> saveOrUpdate(LijfVO lijfVo);

    LijfVO queryDetail(Long id);

    void deleteLijf(List<Long> ids);

    IPage<LijfVO> queryPageList(QueryParam queryParam);

    List<LijfVO> queryExportList(QueryParam queryParam);

    LijfVO queryDetailBySocialCode(String socialCode);
}
