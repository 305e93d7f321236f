/*
 * Produces one row per AllOrderBean from the given layout; convert is empty, so no item data
 * reaches the views and no clicks are registered.
 */
package com.ixvoza.model.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.model.mine.bean.AllOrderBean;

import java.util.List;

public class WaitWarehouseAdapter extends BaseQuickAdapter<AllOrderBean, BaseViewHolder> {
    public WaitWarehouseAdapter(int layoutResId, List<AllOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllOrderBean item) {

    }
}
