/*
 * Holds a parsed product detail response: the BaseResponse fields plus one data object with the
 * product row, its seller, brand, images, attribute groups and per-variant stock and price. Nested
 * classes mirror nested objects, so for a field-name-based JSON mapper to fill them, the field
 * names must match the response keys exactly.
 */
package com.ixvoza.model.gallery;

import com.ixvoza.app.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ProductDetailBean extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        public RowBean row;
        public int attrNum;
        public MerchantBean merchant;
        public boolean isLowerhelf;
        public int is_collect;
        public List<AttrArrBean> attrArr;
        public List<GoodsAttrBean> goodsAttr;
        public List<ImagesBean> images;
        public BrandInfo brand_info;

        /**
         * One entry per variant, with its codes, price and status as strings and qty and
         * presell_qty as integer counts.
         */
        public static class GoodsAttrBean {
            public int presell_qty;
            public String aimg1;
            public String attrJson;
            public String upc;
            public String code;
            public String attrID;
            public String attrValue;
            public String channel;
            public String price;
            public String status;
            public String goods_code;
            public int qty;
        }

        /**
         * An attribute group with an int id and its options in attrChild; each option's id is a
         * string, unlike the group's int id.
         */
        public static class AttrArrBean {
            public String name;
            public int id;
            public List<AttrChildBean> attrChild;


            public static class AttrChildBean {
                public String id;
                public String name;
            }
        }

        /**
         * Core product fields, all strings, so any numeric value such as weight_actual must be
         * parsed by whoever reads it; isCollection defaults to false when not set.
         */
        public static class RowBean {
            public String id;
            public String title;
            public String content;
            public String img1;
            public String content_url;
            public String datetime;
            public String classify_id;
            public String type;
            public String weight_put;
            public String country_origin;
            public String unit;
            public String storehouse;
            public String weight_actual;
            public String brand_id;
            public String video;
            public String goods_code;
            public String ident_user;
            public String attrKey;
            public String goods_status;
            public String subtitle;

            //是否收藏
            public boolean isCollection = false;
        }

        /**
         * Serializable, so image lists can be placed in an Intent or Bundle.
         */
        public static class ImagesBean implements Serializable {
            public ImagesBean(String url){
                this.url = url;
            }
            /**
             * A no-arg constructor is declared here because the url constructor removes Java's
             * implicit default one.
             */
            public ImagesBean(){

            }
            public String url;
        }

        /**
         * Seller record: the two grades are floats, and every other field, counts included, is a
         * string.
         */
        public static class MerchantBean {
            public String fans_num;
            public String id;
            public String name;
            public String shortlink;
            public float user_grade;
            public float synthesize_grade;
            public String express_grade;
            public String admin_grade;
            public String balance_user;
            public String password;
            public String email;
            public String merchant;
            public String logins;
            public String balance_admin;
            public String tel;
            public String introduce;
            public String datetime;
            public String name_admin;
            public String img;
            public String img_admin;
            public String order_num;
            public String rate;
            public String tel_admin;
            public String openid;
            public String login_type;
            public String ident_user;
        }

        /**
         * Brand summary for the product: id, native and English names, logo and remark.
         */
        public static class BrandInfo {
            public String remark;
            public String brand_id;
            public String name;
            public String english_name;
            public String logo;
        }
    }
}
