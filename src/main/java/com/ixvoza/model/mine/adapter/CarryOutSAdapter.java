/*
 * Lists the orderTun entries of a CarryOutBean result, which are handed in at construction. Each
 * row shows only the entry's cdesc text in tv_titles.
 */
package com.ixvoza.model.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.mine.bean.CarryOutBean;

import java.util.List;

public class CarryOutSAdapter extends BaseQuickAdapter<CarryOutBean.DataBean.ResultBean.OrderTunBean, BaseViewHolder>  {
    public CarryOutSAdapter(int layoutIds, List<CarryOutBean.DataBean.ResultBean.OrderTunBean> orderTun) {
        super(layoutIds, orderTun);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarryOutBean.DataBean.ResultBean.OrderTunBean item) {
        helper.setText(R.id.tv_titles, item.getCdesc());
    }
}
