/*
 * Holds a paged feed answer. It has an int code, then DataBeanX with the current page and a list
 * of posts. Each post holds its ids, a list of image strings, content, two time strings and the
 * poster's name and image.
 */
package com.ixvoza.model.pic.bean;

import java.util.List;

public class FeatureBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * A second data level, named DataBeanX because the inner list is also keyed "data".
     */
    public static class DataBeanX {

        private PageBean page;
        /**
         * The same key, "data", is used at two levels, so getData().getData() is the post list.
         */
        private List<DataBean> data;

        public PageBean getPage() {
            return page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class PageBean {

            private int cur_page;

            public int getCur_page() {
                return cur_page;
            }
        }

        public static class DataBean {

            private String moments_id;
            /**
             * This is an int, unlike the String ids, so a missing key reads as 0.
             */
            private int is_own;
            private String style_id;
            private List<String> img;
            private String content;
            private String tran_time;
            /**
             * This is the only post field with a setter, so it can be replaced after parsing.
             */
            private String dow_time;
            private UserInfoBean user_info;

            public String getMoments_id() {
                return moments_id;
            }

            public int getIs_own() {
                return is_own;
            }

            public String getStyle_id() {
                return style_id;
            }

            public List<String> getImg() {
                return img;
            }

            public String getContent() {
                return content;
            }

            public String getTran_time() {
                return tran_time;
            }

            public String getDow_time() {
                return dow_time;
            }

            public void setDow_time(String dow_time) {
                this.dow_time = dow_time;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            /**
             * The poster's name and image; the object is null when the user_info key is absent.
             */
            public static class UserInfoBean {

                private String chinesename;
                private String img;

                public String getChinesename() {
                    return chinesename;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
