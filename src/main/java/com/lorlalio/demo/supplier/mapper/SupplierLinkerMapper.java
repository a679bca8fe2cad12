package com.lorlalio.demo.supplier.mapper;

import com.lorlalio.demo.supplier.bean.SupplierLinkerEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 供方联系人Mapper
 */
@Mapper
public interface SupplierLinkerMapper extends BaseCrudMapper<SupplierLinkerEntity> {
}
