/*
 * Shows order-detail results as radio rows: each RadioButton carries the item's description,
 * mirrors its check flag and sends taps to the adapter's child-click listener.
 */
package com.ixvoza.model.mine.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.mine.bean.OrderDetailsBean;

import java.util.List;

public class OrdersAdapter extends BaseQuickAdapter<OrderDetailsBean.DataBean.ResultBean, BaseViewHolder> {

    public OrdersAdapter(int layoutResId, List<OrderDetailsBean.DataBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.DataBean.ResultBean item) {
        helper.setText(R.id.tv_title, item.getDesc());
        RadioButton radioButton = helper.getView(R.id.tv_title);
        helper.addOnClickListener(R.id.tv_title);
        // Both states are written because rows are recycled; setting only true would leave an old
        // check on a reused row.
        if (item.isCheck()) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
    }
}
