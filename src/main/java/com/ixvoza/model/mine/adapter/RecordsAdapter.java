/*
 * Binds each record to a row with a Glide-loaded image, a title and a price prefixed with a
 * currency sign.
 */
package com.ixvoza.model.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.mine.bean.RecordsBean;
import com.xuexiang.xui.XUI;

import java.util.List;

public class RecordsAdapter extends BaseQuickAdapter<RecordsBean.DataBean.ListBean, BaseViewHolder> {

    public RecordsAdapter(int layoutResId, List<RecordsBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordsBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // One drawable serves as placeholder, as fallback for a null image value and as the error
        // image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_img_default)
                .fallback(R.drawable.bg_img_default)
                .error(R.drawable.bg_img_default);
        Glide.with(XUI.getContext()).load(item.getImg()).apply(options).into(imageView);

        helper.setText(R.id.tv_title, item.getTitle());
        // Concatenation builds the label, so a price of "12.50" shows as ¥12.50 and a null price
        // object as ¥null.
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
    }
}
