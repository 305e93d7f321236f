/*
 * Binds each image URL string in the list to a rounded image view with Glide, one image per row.
 */
package com.ixvoza.model.mine.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.weigit.RoundedImageView;
import com.xuexiang.xui.XUI;

import java.util.List;

public class OderDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OderDetailsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView imageView = helper.getView(R.id.iv_hotImg);
        // Placeholder shows during loading, fallback for a null URL and error for a failed load;
        // all three use one drawable.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_img_default)
                .fallback(R.drawable.bg_img_default)
                .error(R.drawable.bg_img_default);
        // With the application context, the request follows the app's lifetime, not the screen's.
        Glide.with(XUI.getContext()).load(item).apply(options).into(imageView);
    }

}
