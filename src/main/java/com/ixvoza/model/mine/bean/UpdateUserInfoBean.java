/*
 * Holds a user-info answer: an int code and data with mobile, email, money, photo and name. Every
 * data value is a String with no setter.
 */
package com.ixvoza.model.mine.bean;

public class UpdateUserInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String cmobile;
        private String cemail;
        /**
         * Money stays a String as sent; parse it before comparing or adding.
         */
        private String money;
        private String profile_photo;
        private String chinesename;

        public String getCmobile() {
            return cmobile;
        }

        public String getCemail() {
            return cemail;
        }

        public String getMoney() {
            return money;
        }

        public String getProfile_photo() {
            return profile_photo;
        }

        public String getChinesename() {
            return chinesename;
        }
    }
}
