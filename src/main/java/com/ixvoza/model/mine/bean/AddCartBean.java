/*
 * Holds an answer that carries only a status code, 0 when missing.
 */
package com.ixvoza.model.mine.bean;

public class AddCartBean {

    private int code;

    public int getCode() {
        return code;
    }
}
