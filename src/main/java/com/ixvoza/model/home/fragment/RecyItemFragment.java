/*
 * Shows the category grid. initView asks the presenter for items, and the raw JSON arrives later
 * in setRecyItemSuccess. It is parsed with Gson and shown in a four-column grid, and tapping a
 * cell opens the commodity screen with that item's id and name. loadData and setRecyItemOnError do
 * nothing, so a failed request leaves the list empty.
 */
package com.ixvoza.model.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.ixvoza.R;
import com.ixvoza.model.home.activity.CommodityActivity;
import com.ixvoza.model.home.adapter.HomeRecyAdapter;
import com.ixvoza.model.home.bean.HomeRecyBean;
import com.ixvoza.model.home.presenter.HomeRecyItemPresenter;
import com.ixvoza.model.home.view.HomeRecyItemView;
import com.ixvoza.model.mvp.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：推荐首页九宫格详情页面</p>
 */
public class RecyItemFragment extends BaseFragment<HomeRecyItemPresenter> implements HomeRecyItemView {
    @BindView(R.id.recy_item)
    RecyclerView recyItem;

    private List<HomeRecyBean.DataBean> mList = new ArrayList<>();

    @Override
    protected HomeRecyItemPresenter initPresenter() {
        return new HomeRecyItemPresenter();
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // The request is asynchronous: the result comes back through setRecyItemSuccess or
        // setRecyItemOnError, and only while the presenter reports the view attached.
        presenter.getitemData();
    }

    @Override
    public void setRecyItemSuccess(String data) {
        HomeRecyBean homeRecyBean = new Gson().fromJson(data, HomeRecyBean.class);
        // Only a code of 200 fills the grid; any other code leaves the RecyclerView untouched.
        if (homeRecyBean.getCode() == 200) {
            List<HomeRecyBean.DataBean> data1 = homeRecyBean.getData();
            // Four columns, so for example twelve items lay out as three rows.
            recyItem.setLayoutManager(new GridLayoutManager(getContext(), 4));
            HomeRecyAdapter adapter = new HomeRecyAdapter(R.layout.recy_item, data1);
            recyItem.setAdapter(adapter);
            recyItem.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes data1, the same list given to the adapter, so the id and
                    // name match the tapped cell.
                    String id = data1.get(position).getId();
                    String name = data1.get(position).getName();
                    CommodityActivity.toActivity(getActivity(), id, name);

                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyitem;
    }

    @Override
    public void setRecyItemOnError(Exception e) {

    }

}
