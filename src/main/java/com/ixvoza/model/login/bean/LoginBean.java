/*
 * Holds the login and token-update answer: a status code, a message and a nested data object whose
 * only value is the token string.
 */
package com.ixvoza.model.login.bean;

/**
 * Answer of the login and of the token update: {"code":200,"msg":"..","data":{"token":".."}}.
 */
public class LoginBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the answer has no data object or no token key; callers should check code
         * first.
         */
        private String token;

        public String getToken() {
            return token;
        }
    }
}
