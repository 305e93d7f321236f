/*
 * Supplies BillMeaasgeBean items to a list using the given row layout. convert binds nothing, so
 * each row keeps whatever the inflated layout shows.
 */
package com.ixvoza.model.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.model.mine.bean.BillMeaasgeBean;

import java.util.List;

public class BillMessageAdapter extends BaseQuickAdapter<BillMeaasgeBean, BaseViewHolder> {
    public BillMessageAdapter(int layoutId, List<BillMeaasgeBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillMeaasgeBean item) {


    }
}
