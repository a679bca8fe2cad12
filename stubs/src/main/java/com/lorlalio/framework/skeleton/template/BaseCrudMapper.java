package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * Replacement for the maker's framework class of the same name, which can't be had: MyBatis-Plus's
 * BaseMapper.
 */
public interface BaseCrudMapper<T> extends BaseMapper<T> {
}
