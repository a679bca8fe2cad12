package com.lorlalio.demo.syj.mapper;

import com.lorlalio.demo.syj.bean.SyjCategoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description Syj分类Mapper
 */
@Mapper
public interface SyjCategoryMapper extends BaseCrudMapper<SyjCategoryEntity> {
}
