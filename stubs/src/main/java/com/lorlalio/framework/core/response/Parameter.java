package com.lorlalio.framework.core.response;

/**
 * Replacement for the maker's framework class of the same name, which can't be had: one query
 * condition, its type (such as "eq") and value.
 */
public class Parameter {

    private String type;
    private Object value;

    public Parameter(String type, Object value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
