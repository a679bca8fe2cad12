/*
 * Category service contract: fetch by id, list children by parent id, find by code and delete by
 * id, on top of the inherited base service operations.
 */
package com.lorlalio.demo.syj.service;

import com.lorlalio.demo.syj.bean.SyjCategoryEntity;
import com.lorlalio.demo.syj.vo.SyjCategoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISyjCategoryService extends IBaseService<SyjCategoryEntity> {

    SyjCategoryEntity queryDetail(Long id);

    List<SyjCategoryVO> queryListByPid(Long id);

    void delete(Long id);

    SyjCategoryVO queryByCode(String code);
}
