package com.lorlalio.framework.core.response;

/**
 * Replacement for the maker's framework class of the same name, which can't be had: an answer that
 * tells success from error and carries the data or the message.
 */
public class CommonResponse<T> {

    private boolean success;
    private String msg;
    private T data;

    public static <T> CommonResponse<T> success(T data) {
        CommonResponse<T> response = new CommonResponse<>();
        response.success = true;
        response.data = data;
        return response;
    }

    public static <T> CommonResponse<T> error(String msg) {
        CommonResponse<T> response = new CommonResponse<>();
        response.msg = msg;
        return response;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
