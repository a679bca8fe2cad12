package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.time.LocalDateTime;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.stereotype.Component;

/**
 * Part of the replacement for the maker's framework: fills a BaseEntity's tenantId and createTime
 * on insert.
 */
@Component
public class BaseEntityFillHandler implements MetaObjectHandler {

    @Override
    public void insertFill(MetaObject metaObject) {
        strictInsertFill(metaObject, "tenantId", String.class, InvocationInfoProxy.getTenantid());
        strictInsertFill(metaObject, "createTime", LocalDateTime.class, LocalDateTime.now());
    }

    @Override
    public void updateFill(MetaObject metaObject) {
    }
}
