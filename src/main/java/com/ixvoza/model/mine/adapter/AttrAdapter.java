/*
 * Supplies attribute entries from AttrsBean to a list using the given row layout. convert binds no
 * fields, so rows show only the layout's own content.
 */
package com.ixvoza.model.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.model.mine.bean.AttrsBean;

import java.util.List;

public class AttrAdapter extends BaseQuickAdapter<AttrsBean.DataBean, BaseViewHolder> {
    public AttrAdapter(int layoutId, List<AttrsBean.DataBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttrsBean.DataBean item) {


    }
}
