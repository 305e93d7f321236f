/*
 * Holds a response envelope of a numeric code, a message and a nested data object of string
 * fields, with plain getters and setters. Nothing here checks or converts values, so callers
 * decide what a code means and how to use each string.
 */
package com.ixvoza.model.mine.bean;

public class AlipyBean {

    /**
     * A primitive, so a missing value reads 0 rather than null.
     */
    private int code;
    private String msg;
    /**
     * Null until set; check it before reading the nested fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields keep snake-case names; if a name-based JSON mapper such as Gson fills this class,
     * they must match the keys exactly, and renaming one leaves it null.
     */
    public static class DataBean {

        /**
         * Every field here is a String, so a numeric value from the response reaches callers as
         * text.
         */
        private String partner_order_id;
        private String full_name;
        private String partner_code;
        private String partner_name;
        private String order_id;
        private String result_code;
        private String return_code;
        private String channel;
        /**
         * Held as one opaque string; nothing here parses or splits it.
         */
        private String sdk_params;

        public String getPartner_order_id() {
            return partner_order_id;
        }

        public void setPartner_order_id(String partner_order_id) {
            this.partner_order_id = partner_order_id;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public String getPartner_name() {
            return partner_name;
        }

        public void setPartner_name(String partner_name) {
            this.partner_name = partner_name;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getSdk_params() {
            return sdk_params;
        }

        public void setSdk_params(String sdk_params) {
            this.sdk_params = sdk_params;
        }

        public String getResult_code() {
            return result_code;
        }

        public void setResult_code(String result_code) {
            this.result_code = result_code;
        }

        public String getPartner_code() {
            return partner_code;
        }

        public void setPartner_code(String partner_code) {
            this.partner_code = partner_code;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getReturn_code() {
            return return_code;
        }

        public void setReturn_code(String return_code) {
            this.return_code = return_code;
        }
    }
}
