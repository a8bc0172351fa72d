package com.elranor.jnb.publics.net;

/**
 * The server's reply: code "0000" on success, msg, and the data of the request.
 */
public class HttpResponse<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
