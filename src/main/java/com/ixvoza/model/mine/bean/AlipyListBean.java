/*
 * Holds a paged list response: a code and message around a data object carrying page counters, an
 * untyped file list and a list of entry rows. Callers reach rows through getData().getList() and
 * paging through getData().getPage(), and each level stays null until set. Entry fields are all
 * strings, the counters are ints, and no value is checked here.
 */
package com.ixvoza.model.mine.bean;

import java.util.List;

public class AlipyListBean {

    /**
     * A primitive, so it reads 0 when no value is set.
     */
    private int code;
    /**
     * Null until set, so every access path through data needs a null check first.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private PageBean page;
        /**
         * The wildcard fixes no element type, so readers get Object and must check before casting;
         * setFilelist accepts a list of any type.
         */
        private List<?> filelist;
        /**
         * Stays null until set, not empty, so check it before iterating or reading its size.
         */
        private List<ListBean> list;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * Returns the held list itself, so changes made through it show up in this object.
         */
        public List<?> getFilelist() {
            return filelist;
        }

        public void setFilelist(List<?> filelist) {
            this.filelist = filelist;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Four counters stored as received, with no relation enforced between them; an unset one
         * is 0, so a caller dividing by any of them must guard against zero.
         */
        public static class PageBean {

            private int per_page;
            private int cur_page;
            private int count;
            private int per_count;

            public int getPer_page() {
                return per_page;
            }

            public void setPer_page(int per_page) {
                this.per_page = per_page;
            }

            public int getCur_page() {
                return cur_page;
            }

            public void setCur_page(int cur_page) {
                this.cur_page = cur_page;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getPer_count() {
                return per_count;
            }

            public void setPer_count(int per_count) {
                this.per_count = per_count;
            }
        }

        /**
         * Every field is a String, fee and savemoney included, so arithmetic needs parsing first,
         * and a non-numeric text will fail at that parse.
         */
        public static class ListBean {

            private String bdate;
            private String source;
            private String savemoney;
            private String company;
            private String servid;
            private String h0code;
            private String servname;
            private String fee;
            private String memo3;
            private String portcode;
            private String return_result;

            /**
             * Accessors below do not follow field order; match them by name when adding or
             * removing a field.
             */
            public String getBdate() {
                return bdate;
            }

            public void setBdate(String bdate) {
                this.bdate = bdate;
            }

            public String getSavemoney() {
                return savemoney;
            }

            public void setSavemoney(String savemoney) {
                this.savemoney = savemoney;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            /**
             * Returns the stored text unchanged; null means nothing was set.
             */
            public String getReturn_result() {
                return return_result;
            }

            public void setReturn_result(String return_result) {
                this.return_result = return_result;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getServid() {
                return servid;
            }

            public void setServid(String servid) {
                this.servid = servid;
            }

            public String getH0code() {
                return h0code;
            }

            public void setH0code(String h0code) {
                this.h0code = h0code;
            }

            public String getServname() {
                return servname;
            }

            public void setServname(String servname) {
                this.servname = servname;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getMemo3() {
                return memo3;
            }

            public void setMemo3(String memo3) {
                this.memo3 = memo3;
            }

            public String getPortcode() {
                return portcode;
            }

            public void setPortcode(String portcode) {
                this.portcode = portcode;
            }
        }
    }
}
