/*
 * Holds the country-list answer: an int status code and a list of entries, each with a Chinese and
 * an English name. Fields have no setters, so they only change when filled from the JSON.
 */
package com.ixvoza.model.login.bean;

import java.util.List;

/**
 * Answer of the country list: {"code":200,"msg":"","data":[{"name_chinese":..,"name_english":..}]}.
 */
public class CountryBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One country entry; either name is null when its key is missing from the answer.
     */
    public static class DataBean {

        private String name_chinese;
        private String name_english;

        public String getName_chinese() {
            return name_chinese;
        }

        public String getName_english() {
            return name_english;
        }
    }
}
