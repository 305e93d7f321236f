/*
 * Shows home-list sections whose tid equals 0, each row as three product slots with a description,
 * a yen-prefixed price and an image. The constructor gives the base no list and appends each
 * matching bean with addData. convert reads the first three goods of the row's bean, loads their
 * images through Glide and registers the three slot containers for child-click callbacks.
 */
package com.ixvoza.model.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.home.bean.HomeListItemBean;
import com.xuexiang.xui.XUI;

import java.util.List;

public class LimitedAdapter extends BaseQuickAdapter<HomeListItemBean.DataBean, BaseViewHolder> {

    /**
     * data must be non-null since the loop dereferences it; an empty list or one without tid 0
     * yields an adapter with no rows.
     */
    public LimitedAdapter(int layoutResId, List<HomeListItemBean.DataBean> data) {
        super(layoutResId,null);
        for (HomeListItemBean.DataBean bean:data){
            if (bean.getTid()==0){
                addData(bean);
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeListItemBean.DataBean item) {
        List<HomeListItemBean.DataBean.GoodsBean> goods = item.getGoods();
        ImageView imageView1= helper.getView(R.id.iv1);
        ImageView imageView2= helper.getView(R.id.iv2);
        ImageView imageView3= helper.getView(R.id.iv3);
        // At least three goods are required per bean, since indices 0 to 2 are read without
        // checks. A price of 9.9 shows as ¥9.9.
        helper.setText(R.id.tv_titles1,goods.get(0).getDesc());
        helper.setText(R.id.tv_titles2,goods.get(1).getDesc());
        helper.setText(R.id.tv_titles3,goods.get(2).getDesc());
        helper.setText(R.id.tv_price1,"¥"+goods.get(0).getPrice());
        helper.setText(R.id.tv_price2,"¥"+goods.get(1).getPrice());
        helper.setText(R.id.tv_price3,"¥"+goods.get(2).getPrice());
        // Each slot falls back to bg_img_default while loading, for a null URL and on a failed
        // load.
        RequestOptions options1 = new RequestOptions()
                .placeholder(R.drawable.bg_img_default)
                .fallback(R.drawable.bg_img_default)
                .error(R.drawable.bg_img_default);
        Glide.with(XUI.getContext())
                .load(goods.get(0).getImg())
                .apply(options1)
                .into(imageView1);
        RequestOptions options2 = new RequestOptions()
                .placeholder(R.drawable.bg_img_default)
                .fallback(R.drawable.bg_img_default)
                .error(R.drawable.bg_img_default);
        Glide.with(XUI.getContext())
                .load(goods.get(1).getImg())
                .apply(options2)
                .into(imageView2);
        RequestOptions options3 = new RequestOptions()
                .placeholder(R.drawable.bg_img_default)
                .fallback(R.drawable.bg_img_default)
                .error(R.drawable.bg_img_default);
        Glide.with(XUI.getContext())
                .load(goods.get(2).getImg())
                .apply(options3)
                .into(imageView3);
        // The three containers report taps through the item-child click listener with their view
        // ids, so a listener can map a tap to good 0, 1 or 2.
        helper.addOnClickListener(R.id.ll_one);
        helper.addOnClickListener(R.id.ll_two);
        helper.addOnClickListener(R.id.ll_three);
    }
}
