/*
 * Binds each top-level category to one row holding its name, an all-products button and a
 * three-column grid of its sub-categories, which is driven by a nested adapter built per row. The
 * button opens CommodityActivity with the category's fid and name. A grid tap opens it with the
 * sub-category id and a breadcrumb of title, category and sub-category names. The title is read
 * when a tap happens, so setTitle changes later taps without rebinding. The nested adapter reuses
 * the outer Glide options for every image.
 */
package com.ixvoza.model.classify.adapter;

import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding4.view.RxView;
import com.ixvoza.R;
import com.ixvoza.model.classify.bean.ClassifyBean;
import com.ixvoza.model.home.activity.CommodityActivity;
import com.xuexiang.xui.XUI;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClassifyItemDetailAdapter extends BaseQuickAdapter<ClassifyBean.DataBean, BaseViewHolder> {

    private RequestOptions mOptions;
    private String mTitle;

    public ClassifyItemDetailAdapter(int layoutResId, List<ClassifyBean.DataBean> data, String title) {
        super(layoutResId, data);
        mTitle = title;

        // Loading, failure and a null URL all show the same home_nice drawable, center-cropped.
        mOptions = new RequestOptions().centerCrop()
                .placeholder(R.drawable.home_nice)
                .fallback(R.drawable.home_nice)
                .error(R.drawable.home_nice);
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassifyBean.DataBean item) {
        helper.setText(R.id.text, item.getName());
        RecyclerView rlv_classify_detail_list = helper.getView(R.id.item_detail_list);

        List<ClassifyBean.DataBean.LowerBean> lowerList = item.getLower();
        // throttleFirst keeps only the first tap in each one-second window, so a burst of taps
        // opens the activity once.
        RxView.clicks(helper.getView(R.id.classify_product_all))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> CommodityActivity.toActivity(XUI.getContext(), item.getFid(), item.getName()));

        // A new layout manager and nested adapter are built on each bind, so the grid always shows
        // the lower list of the item now bound.
        rlv_classify_detail_list.setLayoutManager(new GridLayoutManager(mContext, 3));

        ItemDetailListAdapter itemDetailListAdapter = new ItemDetailListAdapter(R.layout.classify_item_detail, lowerList); //分类展开图片标题子布局adapter

        itemDetailListAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Position indexes the nested adapter's data, which is this row's lower list. For
            // example, title Food, category Fruit and sub-category Apple give the breadcrumb
            // Food>Fruit>Apple.
            String code = itemDetailListAdapter.getData().get(position).getId();
            String name = itemDetailListAdapter.getData().get(position).getName();
            Log.e("传", "传" + code + "传" + name);
            //第一个参数是为了获取上下文，第二个参数是为了获取数据列表里对应的id
            CommodityActivity.toActivity(XUI.getContext(), code, mTitle + ">" + item.getName() + ">" + name);
        });

        rlv_classify_detail_list.setAdapter(itemDetailListAdapter);
    }

    /*
     * 二级分类展开图片标题子布局adapter
     * */

    class ItemDetailListAdapter extends BaseQuickAdapter<ClassifyBean.DataBean.LowerBean, BaseViewHolder> {

        public ItemDetailListAdapter(int layoutResId, List<ClassifyBean.DataBean.LowerBean> data) {
            super(layoutResId, data);
        }

        public ItemDetailListAdapter(List<ClassifyBean.DataBean.LowerBean> data) {
            super(data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassifyBean.DataBean.LowerBean item) {
            ImageView image = helper.getView(R.id.image);
            // Glide is given the application context, not the row's view or fragment.
            Glide.with(XUI.getContext()).load(item.getImages()).apply(mOptions).into(image);
            helper.setText(R.id.text, item.getName());
        }
    }
}
