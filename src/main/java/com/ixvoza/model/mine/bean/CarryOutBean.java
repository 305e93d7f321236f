/*
 * Holds a paged answer of completed orders: an int code, the current page number and a list of
 * results. Each result has order numbers, times and totals under digit-prefixed keys, plus two
 * item lists. Every amount is a String, so callers parse before they do any arithmetic.
 */
package com.ixvoza.model.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarryOutBean {

    /**
     * Read as an int; a missing key leaves it 0.
     */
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
         * The page object gives only cur_page, so the number of pages can't be read from this
         * answer.
         */
        private PageBean page;
        private List<ResultBean> result;

        public PageBean getPage() {
            return page;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class PageBean {

            private int cur_page;

            public int getCur_page() {
                return cur_page;
            }
        }

        public static class ResultBean {

            @SerializedName("55_orderhao")
            private String _$55_orderhao;
            @SerializedName("55_ordertime")
            private String _$55_ordertime;
            /**
             * Two totals are kept side by side, actual and all. Both are Strings and neither is
             * derived from the other here.
             */
            @SerializedName("55_actualtotal")
            private String _$55_actualtotal;
            @SerializedName("55_alltotal")
            private String _$55_alltotal;
            /**
             * This is separate from both totals, so any sum of fee and items must be built by the
             * caller.
             */
            private String rests_fee;
            private List<OrderBean> order;
            private List<OrderTunBean> orderTun;

            public String get_$55_orderhao() {
                return _$55_orderhao;
            }

            public String get_$55_ordertime() {
                return _$55_ordertime;
            }

            public String get_$55_actualtotal() {
                return _$55_actualtotal;
            }

            public String get_$55_alltotal() {
                return _$55_alltotal;
            }

            public String getRests_fee() {
                return rests_fee;
            }

            public List<OrderBean> getOrder() {
                return order;
            }

            public List<OrderTunBean> getOrderTun() {
                return orderTun;
            }

            public static class OrderBean {

                private String img;
                private String num;
                private String price;
                private String goods_desc;
                /**
                 * Each item carries its own style_id, so one order can list items of different
                 * styles.
                 */
                private String style_id;

                public String getImg() {
                    return img;
                }

                public String getNum() {
                    return num;
                }

                public String getPrice() {
                    return price;
                }

                public String getGoods_desc() {
                    return goods_desc;
                }

                public String getStyle_id() {
                    return style_id;
                }
            }

            /**
             * This is a second item type with cdesc in place of goods_desc and no num, so the two
             * lists can't share one row binder without checking the type.
             */
            public static class OrderTunBean {

                private String img;
                private String price;
                private String cdesc;
                private String style_id;

                public String getImg() {
                    return img;
                }

                public String getPrice() {
                    return price;
                }

                public String getCdesc() {
                    return cdesc;
                }

                public String getStyle_id() {
                    return style_id;
                }
            }
        }
    }
}
