/*
 * Binds a flat list of home goods into rows, each with an image, a description and a yen-prefixed
 * price. Each bind also passes the row's style_id to SPUtils under the key "style_id".
 */
package com.ixvoza.model.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.home.bean.HomeListItemBean;
import com.ixvoza.utils.SPUtils;
import com.xuexiang.xui.XUI;

import java.util.List;

public class ShoreAdapter extends BaseQuickAdapter<HomeListItemBean.DataBean.GoodsBean,BaseViewHolder> {

    public ShoreAdapter(int layoutResId, List<HomeListItemBean.DataBean.GoodsBean> data) {
        // The base starts without a list, and the caller's list is then appended in one addData
        // call, so data must be non-null.
        super(layoutResId, null);
        addData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListItemBean.DataBean.GoodsBean item) {
        ImageView imageView = helper.getView(R.id.iv1);
        helper.setText(R.id.tv_titles1,item.getDesc());
        helper.setText(R.id.tv_price1,"¥"+item.getPrice());
        // Every bound row writes to the same "style_id" key, so the write is repeated for each row
        // that scrolls into view.
        String style_id = item.getStyle_id();
        SPUtils.putString(XUI.getContext(),"style_id",style_id);
        // bg_img_default serves as placeholder, fallback for a null URL and error image.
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
