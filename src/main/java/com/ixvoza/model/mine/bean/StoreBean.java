/*
 * Holds a status code and a list of named entries, each with a check flag you can set.
 */
package com.ixvoza.model.mine.bean;

import java.util.List;

public class StoreBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /**
         * This is the only mutable field; it is false until setCheck is called.
         */
        private boolean check;

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
