/*
 * Data holder for a brand list response: the BaseResponse fields plus a list of brands, each
 * described only by string fields.
 */
package com.ixvoza.model.gallery;

import com.ixvoza.app.BaseResponse;

import java.util.List;

public class BrandListBean extends BaseResponse {

    public List<DataBean> data;

    public static class DataBean{
        public String brand_id;
        public String remark;
        public String time;
        public String name;
        public String english_name;
        public String status;
        public String logo;
    }
}
