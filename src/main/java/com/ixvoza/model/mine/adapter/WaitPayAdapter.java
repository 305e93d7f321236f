/*
 * Builds one row per WaitPayBean from the layout alone; binding reads no item data and only routes
 * taps on the details view to the adapter's child-click listener.
 */
package com.ixvoza.model.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.mine.bean.WaitPayBean;

import java.util.List;

public class WaitPayAdapter extends BaseQuickAdapter<WaitPayBean, BaseViewHolder> {
    public WaitPayAdapter(int layoutResId, List<WaitPayBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitPayBean item) {
        helper.addOnClickListener(R.id.tv_details);
    }
}
