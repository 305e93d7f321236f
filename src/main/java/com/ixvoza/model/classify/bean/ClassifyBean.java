/*
 * Category answer with two levels. Each top DataBean has id, fid, name and a lower list of
 * LowerBean children, and each child has id, name and images; ClassifyDetailAdapter shows the
 * children.
 */
package com.ixvoza.model.classify.bean;

import java.util.List;

public class ClassifyBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String fid;
        private String name;
        /**
         * Stays null when an entry comes without children, so callers must check before using it.
         */
        private List<LowerBean> lower;
        /**
         * Every parsed entry starts false, so code that marks one entry must call setIscheck, and
         * clearing the others is left to the caller.
         */
        private boolean ischeck;//本地选中状态，接口不返回

        public String getId() {
            return id;
        }

        public String getFid() {
            return fid;
        }

        public String getName() {
            return name;
        }

        public List<LowerBean> getLower() {
            return lower;
        }

        public boolean getIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public static class LowerBean {

            private String id;
            private String name;
            private String images;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImages() {
                return images;
            }
        }
    }
}
