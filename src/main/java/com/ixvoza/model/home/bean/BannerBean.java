/*
 * Shell whose nested DataBean holds a single img String, read through getImg.
 */
package com.ixvoza.model.home.bean;

public class BannerBean {

    public static class DataBean {

        private String img;

        public String getImg() {
            return img;
        }
    }
}
