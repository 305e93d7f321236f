/*
 * Fills rows for the tun-type cart items: image, description, the new_id code, price and a
 * prefixed repository name. The check and detail views report taps, the detail view also reports
 * long presses, and the check background mirrors the item's selected flag.
 */
package com.ixvoza.model.cart.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.cart.bean.CartsBean;
import com.ixvoza.weigit.RoundedImageView;
import com.xuexiang.xui.XUI;

import java.util.List;

public class CartTunAdapter extends BaseQuickAdapter<CartsBean.DataBean.ResultTunBean, BaseViewHolder> {
    public CartTunAdapter(int layoutResId, List<CartsBean.DataBean.ResultTunBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartsBean.DataBean.ResultTunBean item) {
        RoundedImageView brand = helper.getView(R.id.cart_round_avater);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.home_nice)
                .fallback(R.drawable.home_nice)
                .error(R.drawable.home_nice);
        Glide.with(XUI.getContext()).load(item.getImg()).apply(requestOptions).into(brand);
        helper.setText(R.id.cart_tv_titles, item.getCdesc());
        // This view shows new_id, not the repository; the repository name goes to cart_repository
        // below.
        helper.setText(R.id.cangku,item.getNew_id());
        helper.setText(R.id.tv_price,"¥" + item.getPrice())
                .setText(R.id.cart_repository,"仓库:" +"  " + item.getRepository_name());
        // Both ids reach the same child-click callback, which must tell them apart by view id.
        helper.addOnClickListener(R.id.check,R.id.cart_tun_detail);
        helper.addOnLongClickListener(R.id.cart_tun_detail);//长按
        // Recomputed on every bind because row views are recycled; skipping it would let a reused
        // row keep another item's selected look.
        helper.setBackgroundRes(R.id.check, (item.isSelected())? R.drawable.list_yellow_oval : R.drawable.list_white_oval);
    }
}
