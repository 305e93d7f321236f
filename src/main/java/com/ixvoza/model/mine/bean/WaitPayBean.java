/*
 * Declares no members, so instances carry no data.
 */
package com.ixvoza.model.mine.bean;

public class WaitPayBean {
}
