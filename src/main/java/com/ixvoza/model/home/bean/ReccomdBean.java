/*
 * Paged answer where data holds page with cur_page and a goods list named list with style_id,
 * title, price and pic. Its shape matches CommodityBean and SearchBean except that the goods key
 * is list rather than result, so parsing one of their answers with this type leaves getList()
 * null.
 */
package com.ixvoza.model.home.bean;

import java.util.List;

public class ReccomdBean {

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

            private String style_id;
            private String title;
            private String price;
            private String pic;

            public String getStyle_id() {
                return style_id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
