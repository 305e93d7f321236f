/*
 * An empty tab page that supplies only its layout, with no presenter, no data loading and no view
 * setup.
 */
package com.ixvoza.model.pic.fragment;

import com.ixvoza.R;
import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.model.mvp.fragment.BaseFragment;

import org.json.JSONException;

public class MiFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mi;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() throws JSONException {

    }
}
