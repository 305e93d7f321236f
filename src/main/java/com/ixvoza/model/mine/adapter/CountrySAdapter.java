/*
 * Lists country entries from the login module's CountryBean, passed in at construction. Each row
 * shows the entry's English name in tv_login_title.
 */
package com.ixvoza.model.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvoza.R;
import com.ixvoza.model.login.bean.CountryBean;

import java.util.List;

public class CountrySAdapter extends BaseQuickAdapter<CountryBean.DataBean, BaseViewHolder> {
    public CountrySAdapter(int layoutId, List<CountryBean.DataBean> data) {
        super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryBean.DataBean item) {
        helper.setText(R.id.tv_login_title,item.getName_english());
    }
}
