/*
 * Answer with a list of entries, each a tag_id and an img String; a missing data key leaves
 * getData() null.
 */
package com.ixvoza.model.home.bean;

import java.util.List;

public class RecommendBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String tag_id;
        private String img;

        public String getTag_id() {
            return tag_id;
        }

        public String getImg() {
            return img;
        }
    }
}
