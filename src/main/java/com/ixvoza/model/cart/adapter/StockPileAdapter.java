/*
 * Lists the TunBean entries of StockpileBean, one row each, writing only the name into tv_titles
 * with no listeners.
 */
package com.ixvoza.model.cart.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.cart.bean.StockpileBean;

import java.util.List;

public class StockPileAdapter extends BaseQuickAdapter<StockpileBean.DataBean.TunBean, BaseViewHolder> {
    public StockPileAdapter(int layoutResId, List<StockpileBean.DataBean.TunBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockpileBean.DataBean.TunBean item) {
        helper.setText(R.id.tv_titles, item.getName());
    }
}
