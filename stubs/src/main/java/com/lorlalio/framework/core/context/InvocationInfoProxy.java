package com.lorlalio.framework.core.context;

/**
 * Replacement for the maker's framework class of the same name, which can't be had: the tenant of
 * the current request, set by InvocationInfoFilter.
 */
public class InvocationInfoProxy {

    private static final ThreadLocal<String> TENANTID = new ThreadLocal<>();

    public static String getTenantid() {
        return TENANTID.get();
    }

    public static void setTenantid(String tenantid) {
        TENANTID.set(tenantid);
    }
}
