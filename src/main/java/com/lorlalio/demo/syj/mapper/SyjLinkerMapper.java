package com.lorlalio.demo.syj.mapper;

import com.lorlalio.demo.syj.bean.SyjLinkerEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description Syj联系人Mapper
 */
@Mapper
public interface SyjLinkerMapper extends BaseCrudMapper<SyjLinkerEntity> {
}
