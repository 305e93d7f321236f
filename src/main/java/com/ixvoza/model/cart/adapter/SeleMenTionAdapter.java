/*
 * Puts each ZiTiBean's name into tv_titles, one row per entry of the StockpileBean list it
 * receives.
 */
package com.ixvoza.model.cart.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.cart.bean.StockpileBean;

import java.util.List;

public class SeleMenTionAdapter extends BaseQuickAdapter<StockpileBean.DataBean.ZiTiBean, BaseViewHolder> {
    public SeleMenTionAdapter(int layoutResId, List<StockpileBean.DataBean.ZiTiBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockpileBean.DataBean.ZiTiBean item) {
        helper.setText(R.id.tv_titles, item.getName());
    }
}
