/*
 * Lists each ListBean by its name in tv_titles; no listeners are registered, so taps rely on the
 * owner's item-click handling.
 */
package com.ixvoza.model.cart.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.cart.bean.DateBean;

import java.util.List;

public class DateAdapter extends BaseQuickAdapter<DateBean.DataBean.ListBean, BaseViewHolder> {
    public DateAdapter(int layoutResId, List<DateBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_titles, item.getName());
    }
}
