/*
 * Holds one order row that is filled field by field through setters. The image is an int, while
 * every price, time and total is a String, so amounts stay as text and must be parsed before any
 * arithmetic.
 */
package com.ixvoza.model.mine.bean;

public class AllOrderBean {

    private int image;
    private String title;
    private String price;
    private String orderid;
    private String creteTime;
    private String insurance;
    private String tax;
    private String otherPrice;
    private String orderallprice;

    public void setImage(int image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setCreteTime(String creteTime) {
        this.creteTime = creteTime;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setOtherPrice(String otherPrice) {
        this.otherPrice = otherPrice;
    }

    public void setOrderallprice(String orderallprice) {
        this.orderallprice = orderallprice;
    }
}
