/*
 * Shows each DataBean's name in a single text view of a BaseQuickAdapter row, with no click
 * registration.
 */
package com.ixvoza.model.cart.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.cart.bean.DatasBean;

import java.util.List;

public class DatasAdapter extends BaseQuickAdapter<DatasBean.DataBean, BaseViewHolder> {
    public DatasAdapter(int layoutResId, List<DatasBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DatasBean.DataBean item) {
        helper.setText(R.id.tv_names, item.getName());
    }
}
