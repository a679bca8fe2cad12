package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.spring.service.IService;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.Collection;
import java.util.List;

/**
 * Replacement for the maker's framework class of the same name, which can't be had. Every caller
 * passes false as the boolean argument and none shows what true would mean, so it is ignored and
 * the plain operation is done.
 */
public interface IBaseService<T> extends IService<T> {

    boolean saveOrUpdate(T entity, boolean flag);

    boolean saveOrUpdateBatch(Collection<T> entityList, int batchSize, boolean flag);

    /**
     * Each param of type "eq" becomes an equality on its property's column, each orderMap entry an
     * ascending or descending order on its column.
     */
    List<T> queryList(QueryParam queryParam, boolean flag);
}
