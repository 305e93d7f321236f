/*
 * Binds HomeRecyBean entries into a grid of named icons, each with a title and a rounded image. It
 * caps the number of rows reported to RecyclerView at eight.
 */
package com.ixvoza.model.home.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.home.bean.HomeRecyBean;
import com.ixvoza.weigit.RoundedImageView;
import com.xuexiang.xui.XUI;

import java.util.List;

public class HomeRecyAdapter extends BaseQuickAdapter<HomeRecyBean.DataBean, BaseViewHolder> {


    public HomeRecyAdapter(int layoutResId, List<HomeRecyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecyBean.DataBean item) {
        helper.setText(R.id.tv_titles,item.getName());
        RoundedImageView round = helper.getView(R.id.iv_image);
        // The fallback here is home_nice rather than the generic default image; it shows while
        // loading, for a null image URL and on failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.home_nice)
                .fallback(R.drawable.home_nice)
                .error(R.drawable.home_nice);
        Glide.with(XUI.getContext())
                .load(item.getImages())
                .apply(options)
                .into(round);
    }

    /**
     * Caps the visible rows at eight: 12 entries still show 8, while 5 entries show 5. Items past
     * the eighth stay in the data but are never bound.
     */
    @Override
    public int getItemCount() {
        return Math.min(8, super.getItemCount());
    }
}
