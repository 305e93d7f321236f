/*
 * Nesting shell where only GoodsBean carries data: img, desc and price, all Strings, so price
 * needs a parse before any arithmetic.
 */
package com.ixvoza.model.home.bean;

public class EveryDayBean {

    public static class DataBean {

        public static class GoodsBean {

            private String img;
            private String desc;
            private String price;

            public String getImg() {
                return img;
            }

            public String getDesc() {
                return desc;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
