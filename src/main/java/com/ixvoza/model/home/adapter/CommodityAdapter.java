/*
 * Binds search-result items from CommodityBean into a list row: the title and a yen-prefixed price
 * go into text views, and the pic URL is loaded into an image through Glide. The base adapter
 * starts empty, and data is supplied later through the base adapter's own methods.
 */
package com.ixvoza.model.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.home.bean.CommodityBean;
import com.xuexiang.xui.XUI;

public class CommodityAdapter extends BaseQuickAdapter<CommodityBean.DataBean.ResultBean,BaseViewHolder> {

    public CommodityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityBean.DataBean.ResultBean item) {
        helper.setText(R.id.tv_desc,item.getTitle());
        helper.setText(R.id.tv_price,"¥"+item.getPrice());
        ImageView imageView = helper.getView(R.id.iv_icon);
        // bg_img_default covers three cases: while the image is loading, when the pic URL is null
        // and when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_img_default)
                .fallback(R.drawable.bg_img_default)
                .error(R.drawable.bg_img_default);
        Glide.with(XUI.getContext())
                .load(item.getPic())
                .apply(options)
                .into(imageView);
    }
}
