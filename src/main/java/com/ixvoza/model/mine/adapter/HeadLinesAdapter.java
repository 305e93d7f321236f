/*
 * Shows headline items, drawing each item's title and datetime text into its row. No list is
 * passed to the constructor, so items must be supplied later through the base adapter's data
 * methods.
 */
package com.ixvoza.model.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.mine.bean.HeadLinesBeann;

public class HeadLinesAdapter extends BaseQuickAdapter<HeadLinesBeann.DataBean.ListBean, BaseViewHolder> {
    public HeadLinesAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadLinesBeann.DataBean.ListBean item) {
        helper.setText(R.id.tv_titles, item.getTitle());
        helper.setText(R.id.tv_create_time, item.getDatetime());
    }
}
