/*
 * Answer with a flat list of entries, each an id, name and images String. These are the same
 * fields as ClassifyBean's LowerBean, in a class of their own.
 */
package com.ixvoza.model.home.bean;

import java.util.List;

public class HomeRecyBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String images;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImages() {
            return images;
        }
    }
}
