/*
 * Service contract for the main records: listing by category, save-or-update with child linker
 * rows, detail with linkers, cascading delete, paged and export queries, and lookup by social
 * credit code.
 */
package com.lorlalio.demo.syj.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.demo.syj.bean.SyjEntity;
import com.lorlalio.demo.syj.vo.SyjVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISyjService extends IBaseService<SyjEntity> {

    List<SyjVO> queryListByCategoryId(Long id);

    CommonResponse<String> saveOrUpdate(SyjVO syjVo);

    SyjVO queryDetail(Long id);

    void deleteSyj(List<Long> ids);

    IPage<SyjVO> queryPageList(QueryParam queryParam);

    List<SyjVO> queryExportList(QueryParam queryParam);

    SyjVO queryDetailBySocialCode(String socialCode);
}
