package com.lorlalio.framework.core.kit.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Replacement for the maker's framework class of the same name, which can't be had: a new object of
 * the target class with the same-named properties copied.
 */
public class BeanMapper {

    public static <T> T map(Object source, Class<T> targetClass) {
        T target = BeanUtils.instantiateClass(targetClass);
        BeanUtils.copyProperties(source, target);
        return target;
    }

    public static <T> List<T> mapList(List<?> sourceList, Class<T> targetClass) {
        List<T> result = new ArrayList<>();
        for (Object source : sourceList) {
            result.add(map(source, targetClass));
        }
        return result;
    }
}
