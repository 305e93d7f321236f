/*
 * Carries a code, a message and a nested DataBean of fee amounts, field for field the same names
 * and types as OTPriceBean, yet a separate class, so one cannot be passed where the other is
 * expected. Values are only stored and returned, never checked or derived.
 */
package com.ixvoza.model.cart.bean;

public class OtherNoTunEmsBean {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so readers must check it first.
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

    public static class DataBean {

        /**
         * The three int fees drop any fractional part a parsed value might carry; diff_run_fee,
         * orde_exFee and both totals keep decimals.
         */
        private int insurance;
        private int tax_fee;
        private double diff_run_fee;
        private int service_fee;
        private double orde_exFee;
        private double total;
        /**
         * Neither total is computed from the fees above; both hold whatever value was set.
         */
        private double order_total;

        public int getInsurance() {
            return insurance;
        }

        public void setInsurance(int insurance) {
            this.insurance = insurance;
        }

        public int getTax_fee() {
            return tax_fee;
        }

        public void setTax_fee(int tax_fee) {
            this.tax_fee = tax_fee;
        }

        public double getDiff_run_fee() {
            return diff_run_fee;
        }

        public void setDiff_run_fee(double diff_run_fee) {
            this.diff_run_fee = diff_run_fee;
        }

        public int getService_fee() {
            return service_fee;
        }

        public void setService_fee(int service_fee) {
            this.service_fee = service_fee;
        }

        public double getOrde_exFee() {
            return orde_exFee;
        }

        public void setOrde_exFee(double orde_exFee) {
            this.orde_exFee = orde_exFee;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getOrder_total() {
            return order_total;
        }

        public void setOrder_total(double order_total) {
            this.order_total = order_total;
        }
    }
}
