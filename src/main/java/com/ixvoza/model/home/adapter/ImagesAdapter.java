/*
 * Binds banner entries into rows that each hold a single image loaded through Glide from the
 * entry's img URL. It has no text or click wiring, and data is supplied after construction through
 * the base adapter.
 */
package com.ixvoza.model.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.home.bean.BannerBean;
import com.xuexiang.xui.XUI;

public class ImagesAdapter extends BaseQuickAdapter<BannerBean.DataBean,BaseViewHolder> {

    public ImagesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.image);
        // bg_img_default is shown while loading, when img is null and when the request fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_img_default)
                .fallback(R.drawable.bg_img_default)
                .error(R.drawable.bg_img_default);
            Glide.with(XUI.getContext())
                .load(item.getImg())
                .apply(options)
                .into(imageView);
    }
}
