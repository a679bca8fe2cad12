/*
 * Declares the supplier mapper: the CRUD set it gets from BaseCrudMapper plus three queries, each
 * taking one parameter map.
 */
package com.lorlalio.demo.supplier.mapper;

import com.lorlalio.demo.supplier.bean.SupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 供方Mapper
 */
@Mapper
public interface SupplierMapper extends BaseCrudMapper<SupplierEntity> {

    /**
     * The list, count and export queries all take the same Map<String, Object> parameter shape.
     */
    List<SupplierEntity> queryList(Map<String, Object> param);

    Long queryCount(Map<String, Object> param);

    List<SupplierEntity> queryExportList(Map<String, Object> param);

}
