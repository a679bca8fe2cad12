package com.lorlalio.demo.supplier.mapper;

import com.lorlalio.demo.supplier.bean.SupplierCategoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 供方分类Mapper
 */
@Mapper
public interface SupplierCategoryMapper extends BaseCrudMapper<SupplierCategoryEntity> {
}
