/*
 * Holds a paged address answer. It has an int code, then data with the current page and a list of
 * address entries. Each entry stores every value, id included, as a String with no setter.
 */
package com.ixvoza.model.mine.bean;

import java.util.List;

public class ShipAddressBean {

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
         * The page gives only cur_page; the list is null, not empty, when absent.
         */
        private PageBean page;
        private List<ListBean> list;

        public PageBean getPage() {
            return page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class PageBean {

            private int cur_page;

            public int getCur_page() {
                return cur_page;
            }
        }

        /**
         * One stored address. Any key that is missing from the answer leaves its field null.
         */
        public static class ListBean {

            /**
             * The id is kept as a String even if it is numeric, so compare it with equals, not ==.
             */
            private String id;
            private String name;
            private String tel;
            private String country;
            private String country_sh;
            private String province;
            private String city;
            private String addr1;
            private String zipcode;
            private String idcardno;
            private String memo;
            /**
             * These are two separate photo fields, read one at a time; neither one falls back to
             * the other.
             */
            private String idcardphoto;
            private String idcardphoto2;
            private String email;
            private String qq;
            private String msn;
            private String parid;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getCountry() {
                return country;
            }

            public String getCountry_sh() {
                return country_sh;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getAddr1() {
                return addr1;
            }

            public String getZipcode() {
                return zipcode;
            }

            public String getIdcardno() {
                return idcardno;
            }

            public String getMemo() {
                return memo;
            }

            public String getIdcardphoto() {
                return idcardphoto;
            }

            public String getIdcardphoto2() {
                return idcardphoto2;
            }

            public String getEmail() {
                return email;
            }

            public String getQq() {
                return qq;
            }

            public String getMsn() {
                return msn;
            }

            public String getParid() {
                return parid;
            }
        }
    }
}
