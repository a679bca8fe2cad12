package com.lorlalio.framework.core.response;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replacement for the maker's framework class of the same name, which can't be had: conditions by
 * property name, order by property name ("asc" or "desc"), and the page, counted from 1.
 */
public class QueryParam {

    private Map<String, Parameter> params = new LinkedHashMap<>();
    private Map<String, String> orderMap = new LinkedHashMap<>();
    private int pageIndex = 1;
    private int pageSize = 10;

    public Map<String, Parameter> getParams() {
        return params;
    }

    public Map<String, String> getOrderMap() {
        return orderMap;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
