/*
 * Shows each FaHuoBean from StockpileBean as one row carrying only its name in tv_titles; no click
 * views are registered.
 */
package com.ixvoza.model.cart.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.cart.bean.StockpileBean;

import java.util.List;

public class ShipAdapter extends BaseQuickAdapter<StockpileBean.DataBean.FaHuoBean, BaseViewHolder> {
    public ShipAdapter(int layoutResId, List<StockpileBean.DataBean.FaHuoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockpileBean.DataBean.FaHuoBean item) {
        helper.setText(R.id.tv_titles, item.getName());
    }
}
