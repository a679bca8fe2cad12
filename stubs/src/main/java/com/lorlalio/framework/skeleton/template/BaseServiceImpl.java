package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.spring.service.impl.ServiceImpl;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Replacement for the maker's framework class of the same name, which can't be had: MyBatis-Plus's
 * ServiceImpl with the forms of IBaseService.
 */
public class BaseServiceImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> implements IBaseService<T> {

    @Override
    public boolean saveOrUpdate(T entity, boolean flag) {
        return saveOrUpdate(entity);
    }

    @Override
    public boolean saveOrUpdateBatch(Collection<T> entityList, int batchSize, boolean flag) {
        return saveOrUpdateBatch(entityList, batchSize);
    }

    @Override
    public List<T> queryList(QueryParam queryParam, boolean flag) {
        QueryWrapper<T> wrapper = new QueryWrapper<>();
        for (Map.Entry<String, Parameter> entry : queryParam.getParams().entrySet()) {
            if ("eq".equals(entry.getValue().getType())) {
                wrapper.eq(StringUtils.camelToUnderline(entry.getKey()), entry.getValue().getValue());
            }
        }
        for (Map.Entry<String, String> entry : queryParam.getOrderMap().entrySet()) {
            wrapper.orderBy(true, "asc".equalsIgnoreCase(entry.getValue()), StringUtils.camelToUnderline(entry.getKey()));
        }
        return getBaseMapper().selectList(wrapper);
    }
}
