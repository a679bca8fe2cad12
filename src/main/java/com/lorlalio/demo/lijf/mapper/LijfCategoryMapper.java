/*
 * MyBatis mapper for category rows; it adds nothing to the inherited BaseCrudMapper operations.
 */
package com.lorlalio.demo.lijf.mapper;

import com.lorlalio.demo.lijf.bean.LijfCategoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface LijfCategoryMapper extends BaseCrudMapper<LijfCategoryEntity> {
    

}
