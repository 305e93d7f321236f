/*
 * Declares no members of its own; its values come from BaseResp.
 */
package com.ixvoza.model.mine.bean;

public class EditPassWordBean extends BaseResp {
}
