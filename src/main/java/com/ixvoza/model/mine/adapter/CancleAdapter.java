/*
 * Fills an order row from a CancleBean result, which holds a list of goods and a separate list of
 * orderTun entries. With two or more goods, the first two goods fill the row's two title, price
 * and image slots. With exactly one good, that good fills the first slot and the second slot is
 * cleared. The orderTun entries are drawn only when the goods list is empty, and then the tv_tun
 * view is shown. Images load through Glide with a shared default drawable.
 */
package com.ixvoza.model.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.mine.bean.CancleBean;
import com.ixvoza.weigit.RoundedImageView;
import com.xuexiang.xui.XUI;

import java.util.List;

public class CancleAdapter extends BaseQuickAdapter<CancleBean.DataBean.ResultBean, BaseViewHolder> {

    public CancleAdapter(int layoutId) {
        super(layoutId);
    }


    @Override
    protected void convert(BaseViewHolder helper, CancleBean.DataBean.ResultBean item) {
        // Hidden at the start of every bind so a recycled row does not keep the tv_tun view shown
        // for an earlier orderTun-only order.
        TextView view3 = helper.getView(R.id.tv_tun);
        view3.setVisibility(View.GONE);
        List<CancleBean.DataBean.ResultBean.OrderBean> order = item.getOrder();
        // An empty goods list skips this loop. If orderTun is also empty, nothing except tv_tun's
        // visibility is set for the row.
        for (int i = 0; i < order.size(); i++) {
            // The size test is the same on every pass, so each pass writes identical values from
            // goods 0 and 1. For example, an order with three goods shows goods 0 and 1, and good
            // 2 is never drawn.
            if (order.size() >2 || order.size() ==2){
                helper.setText(R.id.tv_all_price, "合计:"+item.get_$55_alltotal()+"  其他:"+item.getRests_fee());
                helper.setText(R.id.textView, "订单号:"+item.get_$55_orderhao());
                helper.setText(R.id.mine_tv_create_time, "订单时间:"+item.get_$55_ordertime());
                helper.setText(R.id.tv_titles, order.get(0).getGoods_desc());
                helper.setText(R.id.tv_titless, order.get(1).getGoods_desc());
                helper.setText(R.id.tv_price, "¥"+order.get(0).getPrice()+"X"+order.get(0).getNum());
                helper.setText(R.id.tv_prices, "¥"+order.get(1).getPrice()+"X"+order.get(1).getNum());
                RoundedImageView imageView = helper.getView(R.id.mine_round_avatar);
                RoundedImageView imageView2 = helper.getView(R.id.round_2);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_img_default)//加载成功之前占位图
                        .fallback(R.drawable.bg_img_default)//如果load()、url为空时使用
                        .error(R.drawable.bg_img_default);
                Glide.with(XUI.getContext()).load(order.get(0).getImg()).apply(options).into(imageView);
                RequestOptions options2 = new RequestOptions()
                        .placeholder(R.drawable.bg_img_default)//加载成功之前占位图
                        .fallback(R.drawable.bg_img_default)//如果load()、url为空时使用
                        .error(R.drawable.bg_img_default);
                Glide.with(XUI.getContext()).load(order.get(1).getImg()).apply(options2).into(imageView2);
            }else {
                RoundedImageView imageView = helper.getView(R.id.mine_round_avatar);
                RoundedImageView imageView2 = helper.getView(R.id.round_2);
                // a recycled row may still show the second good of a two-good order
                Glide.with(XUI.getContext()).clear(imageView2);
                helper.setText(R.id.tv_titless, "");
                helper.setText(R.id.tv_prices, "");
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_img_default)//加载成功之前占位图
                        .fallback(R.drawable.bg_img_default)//如果load()、url为空时使用
                        .error(R.drawable.bg_img_default);
                String img = order.get(i).getImg();
                Glide.with(XUI.getContext()).load(order.get(i).getImg()).apply(options).into(imageView);
                helper.setText(R.id.tv_titles, order.get(i).getGoods_desc());
                helper.setText(R.id.tv_price, "¥" + order.get(i).getPrice() + "X" + order.get(i).getNum());
                helper.setText(R.id.textView, "订单号:" + item.get_$55_orderhao());
                helper.setText(R.id.mine_tv_create_time, "订单时间:" + item.get_$55_ordertime());
                helper.setText(R.id.tv_all_price, "合计:" + item.get_$55_alltotal() + "  其他:" + item.getRests_fee());
            }
        }
        List<CancleBean.DataBean.ResultBean.OrderTunBean> orderTun = item.getOrderTun();
        for (int j = 0; j < orderTun.size(); j++) {
            // orderTun entries are drawn only when there are no goods. Each pass overwrites the
            // same title, price and image, so with two entries the second one is what remains on
            // screen.
            if (order.isEmpty()) {
                if (orderTun.isEmpty()) {
                }else {
                    helper.setText(R.id.tv_titles, orderTun.get(j).getCdesc());
                    helper.setText(R.id.textView, "订单号:"+item.get_$55_orderhao());
                    helper.setText(R.id.mine_tv_create_time, "订单时间:"+item.get_$55_ordertime());
                    String img = orderTun.get(j).getImg();
                    // The orderTun price is shown without the quantity suffix that goods prices
                    // carry.
                    helper.setText(R.id.tv_price, "¥" + orderTun.get(j).getPrice());
                    RoundedImageView imageView = helper.getView(R.id.mine_round_avatar);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.bg_img_default)//加载成功之前占位图
                            .fallback(R.drawable.bg_img_default)//如果load()、url为空时使用
                            .error(R.drawable.bg_img_default);
                    Glide.with(XUI.getContext()).load(img).apply(options).into(imageView);
                    // Shown only after at least one orderTun entry has been drawn, which undoes
                    // the GONE set at the start of convert.
                    view3.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
