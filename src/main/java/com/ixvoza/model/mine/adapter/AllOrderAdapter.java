/*
 * Supplies AllOrderBean items to a list with the given row layout. convert binds no item data, and
 * its addOnClickListener call passes no view ids, so it registers no child click targets.
 */
package com.ixvoza.model.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.model.mine.bean.AllOrderBean;

import java.util.List;

public class AllOrderAdapter extends BaseQuickAdapter<AllOrderBean, BaseViewHolder> {
    public AllOrderAdapter(int layoutId, List<AllOrderBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllOrderBean item) {
        helper.addOnClickListener();
    }
}
