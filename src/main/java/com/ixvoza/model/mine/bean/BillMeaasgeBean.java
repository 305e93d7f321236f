/*
 * Holds four String values of one bill, each set separately. Amounts stay as text, and any value
 * never set stays null.
 */
package com.ixvoza.model.mine.bean;

public class BillMeaasgeBean {

    private String orderid;
    private String createTime;
    private String alipyType;
    private String money;

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setAlipyType(String alipyType) {
        this.alipyType = alipyType;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
