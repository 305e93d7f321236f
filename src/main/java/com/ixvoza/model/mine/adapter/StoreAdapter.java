/*
 * Shows stores as radio rows labelled with the name and checked from the item's flag, with taps
 * passed to the adapter's child-click listener.
 */
package com.ixvoza.model.mine.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.mine.bean.StoreBean;

import java.util.List;

public class StoreAdapter extends BaseQuickAdapter<StoreBean.DataBean, BaseViewHolder> {
    public StoreAdapter(int layoutResId, List<StoreBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean.DataBean item) {
        RadioButton radioButton = helper.getView(R.id.rb_ssss);
        helper.setText(R.id.rb_ssss, item.getName());
        helper.addOnClickListener(R.id.rb_ssss);
        // Both branches set the state, because a recycled RadioButton would otherwise keep the
        // last item's selection.
        if (item.isCheck()) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }

    }
}
