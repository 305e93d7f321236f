package com.ixvoza.app;

/**
 * The fields every server answer has: code (200 is success) and msg.
 */
public class BaseResponse {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
