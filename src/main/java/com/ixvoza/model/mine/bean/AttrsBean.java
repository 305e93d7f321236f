/*
 * Holds an answer whose data gives an int presell_num and a warehouse object with two int counts.
 * It has no code field, so success can't be read from it.
 */
package com.ixvoza.model.mine.bean;

public class AttrsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Read as an int, so a missing key gives 0, not null.
         */
        private int presell_num;
        private WarehouseBean warehouse;

        public int getPresell_num() {
            return presell_num;
        }

        public WarehouseBean getWarehouse() {
            return warehouse;
        }

        public static class WarehouseBean {

            private int us;
            private int cn;

            public int getUs() {
                return us;
            }

            public int getCn() {
                return cn;
            }
        }
    }
}
