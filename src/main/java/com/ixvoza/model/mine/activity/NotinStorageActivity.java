/*
 * Shows a three-column grid of images for purchases not yet put into storage, loaded page by page
 * through NotinStoragePresenter. initView sets the title, the refresh layout and the grid, then
 * requests page cur_page. The presenter reports through setOnSuccess, which parses the JSON into
 * IMGBean, updates cur_page, and clears the grid when page 1 arrives before adding the new rows.
 * Refresh asks for page 1 and load-more asks for cur_page; setOnError does nothing.
 */
package com.ixvoza.model.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvoza.R;
import com.ixvoza.model.mine.adapter.ImgAdapter;
import com.ixvoza.model.mine.bean.IMGBean;
import com.ixvoza.model.mine.presenter.NotinStoragePresenter;
import com.ixvoza.model.mine.view.NotinStorageView;
import com.ixvoza.model.mvp.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购未入库
 */
public class NotinStorageActivity extends BaseActivity<NotinStoragePresenter> implements NotinStorageView {

    @BindView(R.id.tv_base_titles)
    TextView tvBaseTitles;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recy_img)
    RecyclerView recyImg;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private ImgAdapter imgAdapter;
    /**
     * Holds only the rows of the last response; the adapter keeps the full grid.
     */
    private List<IMGBean.DataBean.ResultBean> result = new ArrayList<>();
    /**
     * The next page to ask for; after a success it is the returned page plus one.
     */
    private int cur_page = 1;


    public static void toActivity(Context context) {
        Intent intent = new Intent(context, NotinStorageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected NotinStoragePresenter initPresenter() {
        return new NotinStoragePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notin_syore;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        tvBaseTitles.setText("采购未入库");
        initSmart();
        recyImg.setLayoutManager(new GridLayoutManager(getContext(),3));
        imgAdapter = new ImgAdapter(R.layout.recy_item_mine_img);
        recyImg.setAdapter(imgAdapter);

        presenter.setNotInData(cur_page);
    }

    private void initSmart() {
        smart.setRefreshHeader(new ClassicsHeader(getContext()));
        smart.setRefreshFooter(new ClassicsFooter(getContext()));
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh asks for page 1, and setOnSuccess clears the grid when that page
                // arrives. finishRefresh(1000) closes the header after one second whether or not
                // data has come back.
                presenter.setNotInData(1);
                smart.finishRefresh(1000);
            }
        });

        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one that loaded.
                presenter.setNotInData(cur_page);
                smart.finishLoadMore(1000);
            }
        });


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void setOnSuccess(String data) {
        IMGBean imgBean = new Gson().fromJson(data, IMGBean.class);
        if (imgBean.getCode() == 200) {
            IMGBean.DataBean result1 = imgBean.getData();
            result =result1.getResult();
            cur_page = result1.getPage().getCur_page()+1;
            // Page 1 means a first load or a refresh, so the old rows are cleared before the new
            // ones are added. Example: page 1 clears, adds and sets cur_page to 2; page 2 appends
            // and sets cur_page to 3.
            if (result1.getPage().getCur_page() == 1) {
                imgAdapter.getData().clear();
                imgAdapter.notifyDataSetChanged();
            }
            imgAdapter.addData(result);
        }
    }

    @Override
    public void setOnError(Exception e) {

    }
}
