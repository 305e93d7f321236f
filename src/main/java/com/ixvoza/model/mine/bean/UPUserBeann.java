/*
 * Adds nothing to UpdateUserInfoBean, so it reads the same answer shape.
 */
package com.ixvoza.model.mine.bean;

public class UPUserBeann extends UpdateUserInfoBean {
}
