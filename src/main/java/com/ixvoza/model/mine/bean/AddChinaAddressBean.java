/*
 * Declares no members of its own; everything it holds comes from BaseResp.
 */
package com.ixvoza.model.mine.bean;

public class AddChinaAddressBean extends BaseResp {
}
