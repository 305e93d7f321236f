/*
 * Binds country entries to list rows and shows only each entry's Chinese name in the row title;
 * the caller picks the row layout and passes the data list.
 */
package com.ixvoza.model.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.login.bean.CountryBean;

import java.util.List;

public class CountryAdapter extends BaseQuickAdapter<CountryBean.DataBean, BaseViewHolder> {

    public CountryAdapter(int layout, List<CountryBean.DataBean> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CountryBean.DataBean s) {
        // The English name is not displayed; click handlers read it from the same data list by
        // position.
        baseViewHolder.setText(R.id.tv_login_title, s.getName_chinese());
    }

}
