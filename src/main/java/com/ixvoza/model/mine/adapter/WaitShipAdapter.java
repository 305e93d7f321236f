/*
 * Inflates one layout per WaitShipBean and binds nothing, so each row shows the layout's own
 * content whatever the item holds.
 */
package com.ixvoza.model.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.model.mine.bean.WaitShipBean;

import java.util.List;

public class WaitShipAdapter extends BaseQuickAdapter<WaitShipBean, BaseViewHolder> {
    public WaitShipAdapter(int layoutResId, List<WaitShipBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitShipBean item) {

    }
}
