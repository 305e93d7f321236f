/*
 * Holds the registration answer, which is only a status code and a message.
 */
package com.ixvoza.model.login.bean;

/**
 * Answer of the registration: {"code":200,"msg":"注册成功"}.
 */
public class UserRegisterBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
