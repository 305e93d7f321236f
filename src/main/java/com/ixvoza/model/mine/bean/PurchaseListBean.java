/*
 * Holds a status code and a list of suppliers, each with a code, a name and a settable check flag.
 */
package com.ixvoza.model.mine.bean;

import java.util.List;

public class PurchaseListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String supplier_code;
        private String supplier_name;
        /**
         * This is the only field with a setter, so it can change after parsing; it starts as
         * false.
         */
        private boolean check;

        public String getSupplier_code() {
            return supplier_code;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
