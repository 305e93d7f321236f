/*
 * Shows home-list sections whose tid equals 1411, each row as an eight-product grid with images,
 * descriptions and yen-prefixed prices. The constructor gives the base no list and appends only
 * the matching beans. On every bind, convert also hands the style ids of the row's eight goods to
 * SPUtils under the keys "id" and "id1" to "id7". It then loads the eight images, sets the texts
 * and registers eight containers for child clicks. Any later binding of a row writes those same
 * eight keys again.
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

public class ChildAdapter extends BaseQuickAdapter<HomeListItemBean.DataBean, BaseViewHolder> {

    /**
     * data must be non-null because it is iterated; beans with any tid other than 1411 are
     * dropped. With no match the adapter has no rows.
     */
    public ChildAdapter(int layoutResId, List<HomeListItemBean.DataBean> data) {
        super(layoutResId,null);
        for (HomeListItemBean.DataBean bean:data){
            if (bean.getTid()==1411){
                addData(bean);
            }
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeListItemBean.DataBean item) {
        // Each bound bean must carry at least eight goods. Indices 0 to 7 are read directly, so a
        // list of seven throws IndexOutOfBoundsException when goods.get(7) is reached.
        List<HomeListItemBean.DataBean.GoodsBean> goods = item.getGoods();
        ImageView imageView1 = helper.getView(R.id.iv1);
        ImageView imageView2 = helper.getView(R.id.iv2);
        ImageView imageView3 = helper.getView(R.id.iv3);
        ImageView imageView4 = helper.getView(R.id.iv4);
        ImageView imageView5 = helper.getView(R.id.iv5);
        ImageView imageView6 = helper.getView(R.id.iv6);
        ImageView imageView7 = helper.getView(R.id.iv7);
        ImageView imageView8 = helper.getView(R.id.iv8);

        // Keys follow the index: good 0 goes under "id", and good n goes under "id" plus n. For
        // example, goods.get(3) is stored as "id3". The writes come before any view work, so they
        // still happen even if a later step in this method throws.
        SPUtils.putString(XUI.getContext(),"id",goods.get(0).getStyle_id());
        SPUtils.putString(XUI.getContext(),"id1",goods.get(1).getStyle_id());
        SPUtils.putString(XUI.getContext(),"id2",goods.get(2).getStyle_id());
        SPUtils.putString(XUI.getContext(),"id3",goods.get(3).getStyle_id());
        SPUtils.putString(XUI.getContext(),"id4",goods.get(4).getStyle_id());
        SPUtils.putString(XUI.getContext(),"id5",goods.get(5).getStyle_id());
        SPUtils.putString(XUI.getContext(),"id6",goods.get(6).getStyle_id());
        SPUtils.putString(XUI.getContext(),"id7",goods.get(7).getStyle_id());
        // The same placeholder, fallback and error drawable applies to all eight slots: it is
        // shown while loading, for a null URL and on a failed load.
        RequestOptions options1 = new RequestOptions()
                .placeholder(R.drawable.bg_img_default)
                .fallback(R.drawable.bg_img_default)
                .error(R.drawable.bg_img_default);
        // Slot n takes goods.get(n-1), so iv1 shows the first good and iv8 the eighth. This
        // pairing must match the title, price and click ids below.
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
        RequestOptions options4 = new RequestOptions()
                .placeholder(R.drawable.bg_img_default)
                .fallback(R.drawable.bg_img_default)
                .error(R.drawable.bg_img_default);
        Glide.with(XUI.getContext())
                .load(goods.get(3).getImg())
                .apply(options4)
                .into(imageView4);
        RequestOptions options5 = new RequestOptions()
                .placeholder(R.drawable.bg_img_default)
                .fallback(R.drawable.bg_img_default)
                .error(R.drawable.bg_img_default);
        Glide.with(XUI.getContext())
                .load(goods.get(4).getImg())
                .apply(options5)
                .into(imageView5);
        RequestOptions options6 = new RequestOptions()
                .placeholder(R.drawable.bg_img_default)
                .fallback(R.drawable.bg_img_default)
                .error(R.drawable.bg_img_default);
        Glide.with(XUI.getContext())
                .load(goods.get(5).getImg())
                .apply(options6)
                .into(imageView6);
        RequestOptions options7 = new RequestOptions()
                .placeholder(R.drawable.bg_img_default)
                .fallback(R.drawable.bg_img_default)
                .error(R.drawable.bg_img_default);
        Glide.with(XUI.getContext())
                .load(goods.get(6).getImg())
                .apply(options7)
                .into(imageView7);
        RequestOptions options8 = new RequestOptions()
                .placeholder(R.drawable.bg_img_default)
                .fallback(R.drawable.bg_img_default)
                .error(R.drawable.bg_img_default);
        Glide.with(XUI.getContext())
                .load(goods.get(7).getImg())
                .apply(options8)
                .into(imageView8);
        // Titles come from each good's desc, in the same index order as the images.
        helper.setText(R.id.tv_titles1,goods.get(0).getDesc());
        helper.setText(R.id.tv_titles2,goods.get(1).getDesc());
        helper.setText(R.id.tv_titles3,goods.get(2).getDesc());
        helper.setText(R.id.tv_titles4,goods.get(3).getDesc());
        helper.setText(R.id.tv_titles5,goods.get(4).getDesc());
        helper.setText(R.id.tv_titles6,goods.get(5).getDesc());
        helper.setText(R.id.tv_titles7,goods.get(6).getDesc());
        helper.setText(R.id.tv_titles8,goods.get(7).getDesc());

        // Each price is prefixed with the yen sign, so a price of 25 renders as ¥25.
        helper.setText(R.id.tv_price1,"¥"+goods.get(0).getPrice());
        helper.setText(R.id.tv_price2,"¥"+goods.get(1).getPrice());
        helper.setText(R.id.tv_price3,"¥"+goods.get(2).getPrice());
        helper.setText(R.id.tv_price4,"¥"+goods.get(3).getPrice());
        helper.setText(R.id.tv_price5,"¥"+goods.get(4).getPrice());
        helper.setText(R.id.tv_price6,"¥"+goods.get(5).getPrice());
        helper.setText(R.id.tv_price7,"¥"+goods.get(6).getPrice());
        helper.setText(R.id.tv_price8,"¥"+goods.get(7).getPrice());

        // The eight containers report taps through the item-child click listener with their own
        // view ids. The ids one to eight match goods 0 to 7.
        helper.addOnClickListener(R.id.one);
        helper.addOnClickListener(R.id.two);
        helper.addOnClickListener(R.id.three);
        helper.addOnClickListener(R.id.four);
        helper.addOnClickListener(R.id.five);
        helper.addOnClickListener(R.id.six);
        helper.addOnClickListener(R.id.seven);
        helper.addOnClickListener(R.id.eight);
    }
}
