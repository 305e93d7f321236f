/*
 * Nesting shell whose outer types hold no fields; only ResultBean carries data, read through
 * getters for desc, repository, price and pic.
 */
package com.ixvoza.model.cart.bean;

/**
 * Older form of a cart row; only the unused CartAdapter reads it.
 */
public class CartBean {

    public static class DataBean {

        public static class ResultBean {

            private String desc;
            private String repository;
            /**
             * A primitive double, so a missing price reads as 0.0 rather than null.
             */
            private double price;
            private String pic;

            public String getDesc() {
                return desc;
            }

            public String getRepository() {
                return repository;
            }

            public double getPrice() {
                return price;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
