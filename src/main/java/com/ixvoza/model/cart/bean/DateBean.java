/*
 * Answer with a keyed list and a default pick, where each entry has an int key and a name. The
 * JSON key "default" is a Java keyword, so @SerializedName maps it to defaultX.
 */
package com.ixvoza.model.cart.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DateBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        @SerializedName("default")
        private int defaultX;

        public List<ListBean> getList() {
            return list;
        }

        public int getDefaultX() {
            return defaultX;
        }

        public static class ListBean {

            private int key;
            private String name;

            public int getKey() {
                return key;
            }

            public String getName() {
                return name;
            }
        }
    }
}
