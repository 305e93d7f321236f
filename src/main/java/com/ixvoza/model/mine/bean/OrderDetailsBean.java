/*
 * Holds one style and its goods. It has an int code, then data with one styles object and a list
 * of result goods. Each good carries images, a discount list and a mutable check flag.
 */
package com.ixvoza.model.mine.bean;

import java.util.List;

public class OrderDetailsBean {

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
         * There is one styles object per answer, shared by every good in the result list.
         */
        private StylesBean styles;
        private List<ResultBean> result;

        public StylesBean getStyles() {
            return styles;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Descriptive values of the style. The price range and expiry stay the Strings sent, with
         * no parsing.
         */
        public static class StylesBean {

            private List<String> images;
            private String price_range;
            private String chinese_desc;
            private String style_explain;
            private String expiresdata_str;

            public List<String> getImages() {
                return images;
            }

            public String getPrice_range() {
                return price_range;
            }

            public String getChinese_desc() {
                return chinese_desc;
            }

            public String getStyle_explain() {
                return style_explain;
            }

            public String getExpiresdata_str() {
                return expiresdata_str;
            }
        }

        /**
         * One good. Its id, code, price and count are Strings, so sorting or totals need parsing
         * first.
         */
        public static class ResultBean {

            private String goods_id;
            private String goods_code;
            private String desc;
            private String price;
            private String count_num;
            private List<String> images;
            /**
             * These are discount rules as a list; it is null when the key is absent, so guard it
             * before looping.
             */
            private List<GoodsDiscountBean> goods_discount;
            /**
             * This is the only settable field of a good; it is false unless set after parsing.
             */
            private boolean check;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public String getDesc() {
                return desc;
            }

            public String getPrice() {
                return price;
            }

            public String getCount_num() {
                return count_num;
            }

            public List<String> getImages() {
                return images;
            }

            public List<GoodsDiscountBean> getGoods_discount() {
                return goods_discount;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            /**
             * A discount rule; its condition, quantity and amount are all Strings.
             */
            public static class GoodsDiscountBean {

                private String condition;
                private String quantity;
                private String amount;

                public String getCondition() {
                    return condition;
                }

                public String getQuantity() {
                    return quantity;
                }

                public String getAmount() {
                    return amount;
                }
            }
        }
    }
}
