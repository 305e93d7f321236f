/*
 * Binds each LowerBean of the given list to one row: its images value loads into iv_icon through
 * Glide, and its name goes into text.
 */
package com.ixvoza.model.classify.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.classify.bean.ClassifyBean;
import com.xuexiang.xui.XUI;

import java.util.List;

/*
* 二级分类展开布局数据的adapter
* */

public class ClassifyDetailAdapter extends BaseQuickAdapter<ClassifyBean.DataBean.LowerBean, BaseViewHolder> {

    public ClassifyDetailAdapter(int layoutResId, List<ClassifyBean.DataBean.LowerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.DataBean.LowerBean item) {
        ImageView image = helper.getView(R.id.iv_icon);
        // One drawable serves as placeholder while loading, as fallback when images is null and as
        // error image when the load fails, so an empty row looks like one still loading.
        RequestOptions reqOption = new RequestOptions()
                .placeholder(R.drawable.home_nice)
                .fallback(R.drawable.home_nice)
                .error(R.drawable.home_nice);

        Glide.with(XUI.getContext()).load(item.getImages()).apply(reqOption).into(image);
        helper.setText(R.id.text, item.getName());
    }
}
