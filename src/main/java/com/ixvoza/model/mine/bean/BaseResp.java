/*
 * Carries code, message and token as public, directly writable fields, plus two getters.
 */
package com.ixvoza.model.mine.bean;

public class BaseResp {
    public int code;//状态
    public String msg; //提示语
    public String token;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
