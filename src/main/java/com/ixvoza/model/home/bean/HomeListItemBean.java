/*
 * Answer with a list of groups, each an int tid and a goods list of items with style_id, desc,
 * price and img as Strings. tid reads 0 when missing and goods may be null, so a group can arrive
 * without items.
 */
package com.ixvoza.model.home.bean;

import java.util.List;

public class HomeListItemBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int tid;
        private List<GoodsBean> goods;

        public int getTid() {
            return tid;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {

            private String style_id;
            private String desc;
            private String price;
            private String img;

            public String getStyle_id() {
                return style_id;
            }

            public String getDesc() {
                return desc;
            }

            public String getPrice() {
                return price;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
