/*
 * Loads each result item's interior image URLs with Glide into the row's rounded image view. The
 * adapter starts without data, and BaseQuickAdapter calls convert for each row it binds.
 */
package com.ixvoza.model.mine.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.mine.bean.IMGBean;
import com.ixvoza.weigit.RoundedImageView;
import com.xuexiang.xui.XUI;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<IMGBean.DataBean.ResultBean, BaseViewHolder> {

    public ImgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMGBean.DataBean.ResultBean item) {
        RoundedImageView roundedImageView = helper.getView(R.id.round_img);
        List<String> imagUrl = item.getInterior_img();
        // All URLs target one view, so each request replaces the one before and the row ends on
        // the final URL; an empty list loads nothing.
        for (int i = 0; i < imagUrl.size(); i++) {
            String url = imagUrl.get(i);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_img_default)
                    .fallback(R.drawable.bg_img_default)
                    .error(R.drawable.bg_img_default);
            Glide.with(XUI.getContext()).load(url).apply(options).into(roundedImageView);
        }
    }
}
