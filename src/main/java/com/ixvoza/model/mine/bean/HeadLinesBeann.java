/*
 * Holds a paged list answer: an int code, then data holding the current page and a list of
 * entries. Each entry has a title, a date-time and content, all as Strings. The list is null, not
 * empty, when its key is absent, so check it before iterating.
 */
package com.ixvoza.model.mine.bean;

import java.util.List;

public class HeadLinesBeann {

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
         * Only cur_page is read from the page object, so the caller tracks whether more pages
         * remain.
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

        public static class ListBean {

            private String title;
            /**
             * This is kept as the raw String the answer gives; no date parsing happens here.
             */
            private String datetime;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getDatetime() {
                return datetime;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
