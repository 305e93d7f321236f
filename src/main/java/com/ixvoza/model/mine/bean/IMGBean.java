/*
 * Holds a paged answer whose results each hold a list of image strings. The images therefore
 * arrive as a list of lists, one inner list per result.
 */
package com.ixvoza.model.mine.bean;

import java.util.List;

public class IMGBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PageBean page;
        private List<ResultBean> result;

        public PageBean getPage() {
            return page;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class PageBean {

            private int cur_page;

            public int getCur_page() {
                return cur_page;
            }
        }

        public static class ResultBean {

            /**
             * To show every image of a page, flatten these lists across all results. A null list
             * means the key was absent.
             */
            private List<String> interior_img;

            public List<String> getInterior_img() {
                return interior_img;
            }
        }
    }
}
