/*
 * Lists purchase entries as radio rows labelled with the supplier name and checked from the item's
 * flag, with taps routed to the adapter's child-click listener.
 */
package com.ixvoza.model.mine.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.mine.bean.PurchaseListBean;

import java.util.List;

public class PurchaseAdapter extends BaseQuickAdapter<PurchaseListBean.DataBean, BaseViewHolder> {
    public PurchaseAdapter(int layoutResId, List<PurchaseListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseListBean.DataBean item) {
        helper.setText(R.id.tv_desc, item.getSupplier_name());
        helper.addOnClickListener(R.id.tv_desc);
        RadioButton radioButton = helper.getView(R.id.tv_desc);
        // Writing false as well as true keeps a recycled RadioButton from showing the previous
        // item's selection.
        if (item.isCheck()) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
    }
}
