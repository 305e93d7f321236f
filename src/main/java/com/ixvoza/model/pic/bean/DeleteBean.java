/*
 * Holds an answer that carries only a status code, 0 when missing.
 */
package com.ixvoza.model.pic.bean;

public class DeleteBean {

    private int code;

    public int getCode() {
        return code;
    }
}
