package com.lorlalio.framework.core.context;

import jakarta.servlet.Filter;
import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;
import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;

import org.springframework.stereotype.Component;

/**
 * Plain stand-in for the maker's sign-in service, which is not rebuilt: takes the tenant of each
 * request from its "tenantid" header.
 */
@Component
public class InvocationInfoFilter implements Filter {

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        InvocationInfoProxy.setTenantid(((HttpServletRequest) request).getHeader("tenantid"));
        try {
            chain.doFilter(request, response);
        } finally {
            InvocationInfoProxy.setTenantid(null);
        }
    }
}
