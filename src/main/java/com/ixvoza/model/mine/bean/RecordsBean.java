/*
 * Holds a status code and data with a list of entries, each with style_id, img, title and price as
 * Strings. Unlike the paged answers, it has no page object.
 */
package com.ixvoza.model.mine.bean;

import java.util.List;

public class RecordsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the key is absent, so check it before you read its size.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String style_id;
            private String img;
            private String title;
            private String price;

            public String getStyle_id() {
                return style_id;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
