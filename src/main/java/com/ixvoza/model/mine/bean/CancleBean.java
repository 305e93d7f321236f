/*
 * Nests result types for a cancelled-order answer. Neither the outer class nor DataBean declares
 * fields, so only ResultBean and its two item lists carry values.
 */
package com.ixvoza.model.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancleBean {

    /**
     * Declares no fields; it exists only to enclose ResultBean.
     */
    public static class DataBean {

        public static class ResultBean {

            @SerializedName("55_orderhao")
            private String _$55_orderhao;
            @SerializedName("55_ordertime")
            private String _$55_ordertime;
            @SerializedName("55_alltotal")
            private String _$55_alltotal;
            /**
             * Both item lists are separate List fields and are null, not empty, when their keys
             * are absent.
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
            }

            public static class OrderTunBean {

                private String img;
                private String price;
                private String cdesc;

                public String getImg() {
                    return img;
                }

                public String getPrice() {
                    return price;
                }

                public String getCdesc() {
                    return cdesc;
                }
            }
        }
    }
}
