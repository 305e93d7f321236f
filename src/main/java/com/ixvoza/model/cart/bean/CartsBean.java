/*
 * Cart answer made of a code plus two row lists: result for the ordinary rows and result_tun for
 * rows of a second kind with other fields. Both row types are Serializable. Each carries a
 * selected flag with a setter, the only field that can change after parsing; everything else is
 * read through getters. The underscore field names keep the answer's keys as written.
 */
package com.ixvoza.model.cart.bean;

import java.io.Serializable;
import java.util.List;

public class CartsBean {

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
         * Either list stays null when the answer lacks that key, so callers must check before
         * iterating.
         */
        private List<ResultBean> result;
        private List<ResultTunBean> result_tun;

        public List<ResultBean> getResult() {
            return result;
        }

        public List<ResultTunBean> getResult_tun() {
            return result_tun;
        }

        public static class ResultBean implements Serializable {

            private String id;
            private String goods_id;
            private String goods_code;
            private String style_id;
            private String desc;
            /**
             * A primitive double: a missing or null price reads as 0.0.
             */
            private double price;
            private String pic;
            /**
             * qty is kept as a String, so any arithmetic needs a parse first, e.g.
             * Integer.parseInt("2") gives 2.
             */
            private String qty;
            private String repository;
            private String repository_name;
            /**
             * Starts false after a parse unless the answer carries a selected key; setSelected
             * changes only this object.
             */
            private boolean selected;

            public String getId() {
                return id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public String getStyle_id() {
                return style_id;
            }

            public String getDesc() {
                return desc;
            }

            public double getPrice() {
                return price;
            }

            public String getPic() {
                return pic;
            }

            public String getQty() {
                return qty;
            }

            public String getRepository() {
                return repository;
            }

            public String getRepository_name() {
                return repository_name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * Row type of result_tun. Its id is new_id, its text is cdesc and its picture field is
         * img, where ResultBean uses id, desc and pic. It has no qty, goods_id or style_id.
         */
        public static class ResultTunBean implements Serializable {

            private String new_id;
            private String img;
            private String cdesc;
            private double price;
            private String repository;
            private String repository_name;
            /**
             * Kept per row, like ResultBean's flag, so each list tracks its own ticks.
             */
            private boolean selected;

            public String getNew_id() {
                return new_id;
            }

            public String getImg() {
                return img;
            }

            public String getCdesc() {
                return cdesc;
            }

            public double getPrice() {
                return price;
            }

            public String getRepository() {
                return repository;
            }

            public String getRepository_name() {
                return repository_name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
