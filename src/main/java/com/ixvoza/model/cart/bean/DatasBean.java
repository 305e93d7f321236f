/*
 * Answer holding a list of entries, each a name, key and fee, all kept as Strings, so fee needs
 * parsing before any sum.
 */
package com.ixvoza.model.cart.bean;

import java.util.List;

public class DatasBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String key;
        private String fee;

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }

        public String getFee() {
            return fee;
        }
    }
}
