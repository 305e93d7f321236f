/*
 * Binds each cart result item to one list row: description, repository and price as text, plus the
 * product image fetched by Glide. The check view is registered so taps on it reach the adapter's
 * child-click listener.
 */
package com.ixvoza.model.cart.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.cart.bean.CartBean;
import com.ixvoza.weigit.RoundedImageView;
import com.xuexiang.xui.XUI;

import java.util.List;

public class CartAdapter extends BaseQuickAdapter<CartBean.DataBean.ResultBean, BaseViewHolder> {
    public CartAdapter(int layoutResId, List<CartBean.DataBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean.DataBean.ResultBean item) {
        helper.setText(R.id.cart_tv_titles, item.getDesc());
        helper.setText(R.id.cangku,item.getRepository());
        helper.setText(R.id.tv_price,"¥" + item.getPrice());
        RoundedImageView brand = helper.getView(R.id.cart_round_avater);
        // One drawable serves as placeholder, fallback and error image, so the row shows it while
        // loading, when the URL is null, and when loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.home_nice)
                .fallback(R.drawable.home_nice)
                .error(R.drawable.home_nice);
        Glide.with(XUI.getContext()).load(item.getPic()).apply(requestOptions).into(brand);
        // Only the check view is registered here; the handler itself is attached by the adapter's
        // owner.
        helper.addOnClickListener(R.id.check);
    }
}
