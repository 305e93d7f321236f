/*
 * Binds daily goods from EveryDayBean into rows, each with a rounded image loaded through Glide, a
 * description and a yen-prefixed price. The list passed to the constructor goes straight to the
 * base adapter.
 */
package com.ixvoza.model.home.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.home.bean.EveryDayBean;
import com.ixvoza.weigit.RoundedImageView;
import com.xuexiang.xui.XUI;

import java.util.List;

public class EveryAdapter extends BaseQuickAdapter<EveryDayBean.DataBean.GoodsBean,BaseViewHolder> {

    public EveryAdapter(int layoutResId, List<EveryDayBean.DataBean.GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EveryDayBean.DataBean.GoodsBean item) {
        RoundedImageView imageView = helper.getView(R.id.home_round_useravater);
        // One drawable serves as placeholder, fallback for a null URL and error image, so a row
        // never shows an empty image slot.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_img_default)
                .fallback(R.drawable.bg_img_default)
                .error(R.drawable.bg_img_default);
        Glide.with(XUI.getContext())
                .load(item.getImg())
                .apply(options)
                .into(imageView);
        helper.setText(R.id.tv_titles,item.getDesc());
        // The price is shown with a yen prefix; a price of 12.5 appears as ¥12.5.
        helper.setText(R.id.tv_price,"¥"+item.getPrice());
    }
}
