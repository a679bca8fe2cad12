/*
 * MyBatis mapper for linker rows, relying only on the inherited BaseCrudMapper operations.
 */
package com.lorlalio.demo.lijf.mapper;

import com.lorlalio.demo.lijf.bean.LijfLinkerEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface LijfLinkerMapper extends BaseCrudMapper<LijfLinkerEntity> {
    

}
