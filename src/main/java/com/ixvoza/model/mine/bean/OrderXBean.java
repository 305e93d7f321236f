/*
 * Holds an order response: a code and message around a data object with one order header and two
 * lists of line items that share the same row type. The header's keys begin with digits, which
 * Java identifiers cannot, so Gson @SerializedName annotations map those keys onto fields prefixed
 * with _$, while the remaining fields map by their own names. All header and line fields are
 * strings, nothing is parsed or validated here, and each nested object or list stays null until
 * filled.
 */
package com.ixvoza.model.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderXBean {

    /**
     * A primitive, so it reads 0 when no value was set.
     */
    private int code;
    private String msg;
    /**
     * Null until set; the order header is reached through getData().getOrder(), and each step
     * needs a null check.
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
     * Both lists hold OrderListBean, so a row from either exposes the same getters.
     */
    public static class DataBean {

        private OrderBean order;
        /**
         * order_list and orderTun come from separate keys and are never derived from each other;
         * either can be null while the other holds rows.
         */
        private List<OrderListBean> order_list;
        private List<OrderListBean> orderTun;

        /**
         * Returns the header object itself, not a copy, so changes made through it persist here.
         */
        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * Returns the list itself, so edits to it show in this object.
         */
        public List<OrderListBean> getOrderTun() {
            return orderTun;
        }

        public void setOrderTun(List<OrderListBean> orderTun) {
            this.orderTun = orderTun;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public static class OrderBean {

            /**
             * For example, a JSON key 55_orderhao fills this field and get_$55_orderhao returns
             * it; without the annotation, Gson would look for a key named _$55_orderhao.
             */
            @SerializedName("55_orderhao")
            private String _$55_orderhao;
            @SerializedName("55_recevername")
            private String _$55_recevername;
            @SerializedName("55_receveraddr")
            private String _$55_receveraddr;
            @SerializedName("55_receverphone")
            private String _$55_receverphone;
            @SerializedName("55_allweight")
            private String _$55_allweight;
            @SerializedName("55_payreturn")
            private String _$55_payreturn;
            /**
             * Unannotated fields like this one map by their exact Java names under Gson's default
             * naming, so renaming the field changes the key it reads.
             */
            private String order55_cusno1;
            private String my_id;
            private String welcome_msg;
            @SerializedName("55_ordertime")
            private String _$55_ordertime;
            /**
             * Values here reach callers as text; Gson stores a JSON number in a String field as
             * its digits, so 12.5 becomes "12.5" and must be parsed before arithmetic.
             */
            @SerializedName("55_alltotal")
            private String _$55_alltotal;
            @SerializedName("55_carriage")
            private String _$55_carriage;
            /**
             * Stays null unless filled, so display code must not assume text is present.
             */
            private String freight_insurance;
            private String tax_fee;
            private String exFeeInfo;
            private String custom_memo;

            /**
             * Accessors keep the field's _$ prefix and pass values through with no null handling
             * or formatting.
             */
            public String get_$55_orderhao() {
                return _$55_orderhao;
            }

            public void set_$55_orderhao(String value) {
                this._$55_orderhao = value;
            }

            public String get_$55_recevername() {
                return _$55_recevername;
            }

            public void set_$55_recevername(String value) {
                this._$55_recevername = value;
            }

            public String get_$55_receveraddr() {
                return _$55_receveraddr;
            }

            public void set_$55_receveraddr(String value) {
                this._$55_receveraddr = value;
            }

            public String get_$55_receverphone() {
                return _$55_receverphone;
            }

            public void set_$55_receverphone(String value) {
                this._$55_receverphone = value;
            }

            public String get_$55_allweight() {
                return _$55_allweight;
            }

            public void set_$55_allweight(String value) {
                this._$55_allweight = value;
            }

            public String get_$55_payreturn() {
                return _$55_payreturn;
            }

            public void set_$55_payreturn(String value) {
                this._$55_payreturn = value;
            }

            /**
             * The name starts with letters, so it is a legal identifier despite containing 55 and
             * needs no annotation.
             */
            public String getOrder55_cusno1() {
                return order55_cusno1;
            }

            public void setOrder55_cusno1(String order55_cusno1) {
                this.order55_cusno1 = order55_cusno1;
            }

            public String getMy_id() {
                return my_id;
            }

            public void setMy_id(String my_id) {
                this.my_id = my_id;
            }

            public String getWelcome_msg() {
                return welcome_msg;
            }

            public void setWelcome_msg(String welcome_msg) {
                this.welcome_msg = welcome_msg;
            }

            public String get_$55_ordertime() {
                return _$55_ordertime;
            }

            public void set_$55_ordertime(String value) {
                this._$55_ordertime = value;
            }

            public String get_$55_alltotal() {
                return _$55_alltotal;
            }

            public void set_$55_alltotal(String value) {
                this._$55_alltotal = value;
            }

            public String get_$55_carriage() {
                return _$55_carriage;
            }

            public void set_$55_carriage(String value) {
                this._$55_carriage = value;
            }

            public String getFreight_insurance() {
                return freight_insurance;
            }

            public void setFreight_insurance(String freight_insurance) {
                this.freight_insurance = freight_insurance;
            }

            public String getTax_fee() {
                return tax_fee;
            }

            public void setTax_fee(String tax_fee) {
                this.tax_fee = tax_fee;
            }

            public String getExFeeInfo() {
                return exFeeInfo;
            }

            public void setExFeeInfo(String exFeeInfo) {
                this.exFeeInfo = exFeeInfo;
            }

            public String getCustom_memo() {
                return custom_memo;
            }

            public void setCustom_memo(String custom_memo) {
                this.custom_memo = custom_memo;
            }
        }

        /**
         * Every line-item field is a String; values such as num, price and total need parsing
         * before arithmetic, and a field left unset reads null, not 0.
         */
        public static class OrderListBean {
            private String memo;
            private String img;
            private String cdesc;
            private String goods_code;
            private String good_description;
            private String style_id;
            /**
             * No relation is computed between price, num and total; price "3" with num "2" does
             * not set total to "6", so use the stored total or compute it explicitly.
             */
            private String price;
            private String num;
            private String pre_sell_num;
            private String total;
            private String discount_total;
            private String goods_desc;
            private String order_hao;
            private String elecode;
            /**
             * Fields starting with back_ exist on every row; whether they carry values depends on
             * what was filled in, and unset ones read null.
             */
            private String back_money_date;
            private String back_money_code;
            private String back_num;
            private String back_money;
            private String alone_weight;

            /**
             * Accessors do not follow field order; find each by name when changing a field.
             */
            public String getCdesc() {
                return cdesc;
            }

            public void setCdesc(String cdesc) {
                this.cdesc = cdesc;
            }

            public String getOrder_hao() {
                return order_hao;
            }

            public void setOrder_hao(String order_hao) {
                this.order_hao = order_hao;
            }

            public String getAlone_weight() {
                return alone_weight;
            }

            public void setAlone_weight(String alone_weight) {
                this.alone_weight = alone_weight;
            }

            public String getGood_description() {
                return good_description;
            }

            public void setGood_description(String good_description) {
                this.good_description = good_description;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public void setGoods_code(String goods_code) {
                this.goods_code = goods_code;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPre_sell_num() {
                return pre_sell_num;
            }

            public void setPre_sell_num(String pre_sell_num) {
                this.pre_sell_num = pre_sell_num;
            }

            public String getElecode() {
                return elecode;
            }

            public void setElecode(String elecode) {
                this.elecode = elecode;
            }

            public String getBack_money_date() {
                return back_money_date;
            }

            public void setBack_money_date(String back_money_date) {
                this.back_money_date = back_money_date;
            }

            public String getBack_money_code() {
                return back_money_code;
            }

            public void setBack_money_code(String back_money_code) {
                this.back_money_code = back_money_code;
            }

            public String getBack_num() {
                return back_num;
            }

            public void setBack_num(String back_num) {
                this.back_num = back_num;
            }

            public String getBack_money() {
                return back_money;
            }

            public void setBack_money(String back_money) {
                this.back_money = back_money;
            }

            /**
             * Returns the stored text as is; it is not recomputed from price and num.
             */
            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getDiscount_total() {
                return discount_total;
            }

            public void setDiscount_total(String discount_total) {
                this.discount_total = discount_total;
            }

            public String getGoods_desc() {
                return goods_desc;
            }

            public void setGoods_desc(String goods_desc) {
                this.goods_desc = goods_desc;
            }

            /**
             * Returns only this field; goods_desc and good_description are separate fields with
             * their own getters.
             */
            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getStyle_id() {
                return style_id;
            }

            public void setStyle_id(String style_id) {
                this.style_id = style_id;
            }

            /**
             * Returns the raw text with no prefix added and no format checked.
             */
            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
