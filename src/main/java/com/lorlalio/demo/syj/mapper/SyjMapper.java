/*
 * Declares the Syj mapper: CRUD from BaseCrudMapper plus list, count and export queries, each
 * taking one parameter map.
 */
package com.lorlalio.demo.syj.mapper;

import com.lorlalio.demo.syj.bean.SyjEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description Syj Mapper
 */
@Mapper
public interface SyjMapper extends BaseCrudMapper<SyjEntity> {

    List<SyjEntity> queryList(Map<String, Object> param);

    Long queryCount(Map<String, Object> param);

    List<SyjEntity> queryExportList(Map<String, Object> param);

}
