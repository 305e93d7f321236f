/*
 * Shows each TestBean as a two-text row, with the title from its name and the description from its
 * desc, and registers no click targets.
 */
package com.ixvoza.model.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.mine.bean.TestBean;

import java.util.List;

public class OrderDetailsClassifyAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {

    public OrderDetailsClassifyAdapter(int layoutResId, List<TestBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        helper.setText(R.id.tv_titles, item.getName());
        helper.setText(R.id.tv_desc, item.getDesc());
    }
}
