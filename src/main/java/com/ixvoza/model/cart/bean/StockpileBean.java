/*
 * Answer with three lists of choices, tun, faHuo and ziTi, whose entries all share ChannelBean's
 * key and name. The three subclasses add nothing, so one method taking ChannelBean can read
 * entries from any of the lists.
 */
package com.ixvoza.model.cart.bean;

import java.util.List;

public class StockpileBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TunBean> tun;
        private List<FaHuoBean> faHuo;
        private List<ZiTiBean> ziTi;

        public List<TunBean> getTun() {
            return tun;
        }

        public List<FaHuoBean> getFaHuo() {
            return faHuo;
        }

        public List<ZiTiBean> getZiTi() {
            return ziTi;
        }

        /**
         * key and name have getters only. The subclasses inherit them, so parsing into a subclass
         * fills these parent fields.
         */
        public static class ChannelBean {

            private String key;
            private String name;

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }
        }

        public static class TunBean extends ChannelBean {
        }

        public static class FaHuoBean extends ChannelBean {
        }

        public static class ZiTiBean extends ChannelBean {
        }
    }
}
