/*
 * Binds regular cart items into rows of a draggable adapter, so the list can support drag or swipe
 * on top of plain binding. Each row shows description, repository name, price, quantity and image.
 * Check and detail views report taps, detail also long presses, and the check background follows
 * isSelected.
 */
package com.ixvoza.model.cart.adapter;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.cart.bean.CartsBean;
import com.ixvoza.weigit.RoundedImageView;
import com.xuexiang.xui.XUI;

import java.util.List;

public class CartsAdapter extends BaseItemDraggableAdapter<CartsBean.DataBean.ResultBean, BaseViewHolder> {


    public CartsAdapter(int layoutResId, List<CartsBean.DataBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartsBean.DataBean.ResultBean item) {
        // Runs on every bind, so scrolling writes one error-level log line per shown row.
        Log.e("item111","item" + item.getDesc());
        helper.setText(R.id.cart_tv_titles, item.getDesc());
        helper.setText(R.id.cangku,item.getRepository_name());
        helper.setText(R.id.tv_price,"¥" + item.getPrice());
        RoundedImageView brand = helper.getView(R.id.cart_round_avater);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.home_nice)
                .fallback(R.drawable.home_nice)
                .error(R.drawable.home_nice);
        Glide.with(XUI.getContext()).load(item.getPic()).apply(requestOptions).into(brand);
        // Quantity gets its own label here, unlike the tun adapter.
        helper.setText(R.id.tv_qty, " 数量:X" + item.getQty());
        helper.addOnClickListener(R.id.check,R.id.carts_detail);
        helper.addOnLongClickListener(R.id.carts_detail);//长按
        // Set on each bind since recycled rows otherwise keep the last item's yellow or white
        // oval.
        helper.setBackgroundRes(R.id.check, (item.isSelected())? R.drawable.list_yellow_oval : R.drawable.list_white_oval);

    }
}
