/*
 * Writes each ListBean's name into tv_timer, the only view this adapter binds, with no click or
 * long-press registration.
 */
package com.ixvoza.model.cart.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.cart.bean.TimeBean;

import java.util.List;

public class TimeAdapter extends BaseQuickAdapter<TimeBean.DataBean.ListBean, BaseViewHolder> {
    public TimeAdapter(int layoutResId, List<TimeBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_timer, item.getName());
    }
}
