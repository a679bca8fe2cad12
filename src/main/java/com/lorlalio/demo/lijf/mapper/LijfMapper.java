/*
 * MyBatis mapper for lijf rows that adds three queries, each driven by a plain key-value condition
 * map that the service builds from a QueryParam.
 */
package com.lorlalio.demo.lijf.mapper;

import com.lorlalio.demo.lijf.bean.LijfEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface LijfMapper extends BaseCrudMapper<LijfEntity> {

    List<LijfEntity> queryList(Map<String, Object> condition);

    Long queryCount(Map<String, Object> condition);

    List<LijfEntity> queryExportList(Map<String, Object> condition);
}
