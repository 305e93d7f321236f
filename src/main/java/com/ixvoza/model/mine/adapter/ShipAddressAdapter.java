/*
 * Lists shipping addresses with name, phone and one joined address line, and makes the delete
 * button and both edit buttons child-click targets; it starts without data.
 */
package com.ixvoza.model.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.mine.bean.ShipAddressBean;

public class ShipAddressAdapter extends BaseQuickAdapter<ShipAddressBean.DataBean.ListBean, BaseViewHolder> {

    public ShipAddressAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShipAddressBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_titles, item.getName());
        helper.setText(R.id.tv_phone, item.getTel());
        // Parts join with no separator, so A, B, C and D read ABCD, and a null part prints as
        // null.
        helper.setText(R.id.tv_address, item.getCountry() + item.getProvince() + item.getCity() + item.getAddr1());
        helper.addOnClickListener(R.id.tv_deleter,
                R.id.tv_edit_address,
                R.id.tv_edit_address_en);
    }
}
