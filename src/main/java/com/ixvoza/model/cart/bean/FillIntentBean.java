/*
 * Mutable row with a getter and setter for every field, filled by hand through the setters. Every
 * field starts null until it is set, and newId is the only id it keeps.
 */
package com.ixvoza.model.cart.bean;

/**
 * One row of the order list shown before paying; built from the cart rows, not from JSON.
 */
public class FillIntentBean {

    private String desc;
    /**
     * A boxed Double, so it is null when unset, and unboxing it then throws a
     * NullPointerException.
     */
    private Double price;
    private String pic;
    private String qty;
    private String repository;
    private String newId;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getRepository() {
        return repository;
    }

    public void setRepository(String repository) {
        this.repository = repository;
    }

    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }
}
