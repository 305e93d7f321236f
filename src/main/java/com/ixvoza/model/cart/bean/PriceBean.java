/*
 * Answer with a code and a data object carrying order_total as a double, which reads 0.0 when the
 * key is missing.
 */
package com.ixvoza.model.cart.bean;

public class PriceBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double order_total;

        public double getOrder_total() {
            return order_total;
        }
    }
}
