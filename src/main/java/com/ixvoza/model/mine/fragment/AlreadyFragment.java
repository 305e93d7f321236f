/*
 * Shows a paged order list from AlreadyPresenter, with pull-to-refresh and pull-up load-more.
 * initView wires a loading overlay, the refresh layout and an OrderAdapter, then requests page 1.
 * The presenter answers through setCarryOutOnSuccess or setCarryOutOnError. The success path
 * parses the JSON, records the next page in cur_page, and replaces or appends rows. The load-more
 * handler reads that shared counter, while the refresh and retry handlers restart at page 1.
 */
package com.ixvoza.model.mine.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.solnonia.library.widget.loading.BaLoadingView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvoza.R;
import com.ixvoza.app.OrderDatas;
import com.ixvoza.app.RetrofitResponseKt;
import com.ixvoza.model.mine.activity.OrderDetailsXActivity;
import com.ixvoza.model.mine.adapter.OrderAdapter;
import com.ixvoza.model.mine.bean.CarryOutBean;
import com.ixvoza.model.mine.presenter.AlreadyPresenter;
import com.ixvoza.model.mine.view.AlreadyView;
import com.ixvoza.model.mvp.fragment.BaseFragment;
import com.ixvoza.weigit.LoadingHelper;
import com.ixvoza.weigit.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class AlreadyFragment extends BaseFragment<AlreadyPresenter> implements AlreadyView, LoadingView.LoadingViewClickListener {
    @BindView(R.id.recy_carry_out)
    RecyclerView recyCarryOut;
    @BindView(R.id.reshlayout)
    SmartRefreshLayout reshlayout;
    private OrderAdapter orderAdapter;
    /**
     * The next page to request. It starts at 1 and changes only on a successful code-200 response,
     * so a failed load-more asks for the same page again.
     */
    private int cur_page = 1;
    /**
     * Holds the latest page's raw beans. It is replaced on each success and cleared on refresh;
     * the adapter keeps its own converted rows.
     */
    private List<CarryOutBean.DataBean.ResultBean> result = new ArrayList<>();

    @Override
    protected AlreadyPresenter initPresenter() {
        return new AlreadyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_already;
    }

    @Override
    protected void initView() {
        LoadingHelper loadingHelper = new LoadingHelper(getContext());
        loadingHelper.setResultNullVisible(false);
        loadingHelper.setLoadingViewClickListener(this);
        // Attaches the overlay to the refresh layout. The trailing 1 is the same value that every
        // changeLoadingStatus call in this class passes.
        bindLoadingView(loadingHelper, reshlayout, 1);
        //设置加载图
        changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING, 1);

        // The refresh and load-more listeners are attached before the first request goes out.
        initresh();

        recyCarryOut.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter=new OrderAdapter();
        recyCarryOut.setAdapter(orderAdapter);

        presenter.setCarryOutData(cur_page);

        // The parent is used only to size the view and it is not attached, because the adapter
        // shows it itself when there are no rows.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, (ViewGroup) recyCarryOut.getParent(), false);

        orderAdapter.setEmptyView(inflate);

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_order_details:
                        // position indexes the adapter's converted rows, not the raw result list.
                        List<OrderDatas> data = orderAdapter.getData();
                        String orderNo = data.get(position).getOrderNo();
                        OrderDetailsXActivity.toActivity(getContext(),orderNo);
                        break;
                }
            }
        });
    }

    private void initresh() {
        //下拉刷新
        reshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        //上拉加载
        reshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));


        reshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always asks for page 1. Its response resets cur_page to 2 and clears the
                // rows shown.
                result.clear();
                presenter.setCarryOutData(1);
                // The header animation ends after 1000 ms, whether or not the response has
                // arrived.
                reshlayout.finishRefresh(1000);
            }
        });
        reshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests cur_page; for example, after the server reports page 3, this
                // asks for page 4.
                presenter.setCarryOutData(cur_page);
                reshlayout.finishLoadMore(1000);
            }
        });
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void setCarryOutOnSuccess(String result) {
        // The overlay is dismissed on any parsed response, even one whose code is not 200.
        changeLoadingStatus(BaLoadingView.LoadingStatus.LADING_SUCCESS, 1);
        CarryOutBean carryOutBean = new Gson().fromJson(result, CarryOutBean.class);
        // Only code 200 touches the list; any other code leaves the rows and cur_page unchanged.
        if (carryOutBean.getCode() == 200) {
            CarryOutBean.DataBean data = carryOutBean.getData();
            //记录下一页页码
            cur_page = data.getPage().getCur_page()+1;
            // This page's beans replace the field and are then converted into the rows the adapter
            // holds.
            this.result = data.getResult();
            //存入订单数据
            List<OrderDatas> orderdatas = RetrofitResponseKt.createOrderDatasList(this.result);
            if (data.getPage().getCur_page() == 1) {
                // the first page replaces the rows shown before a refresh
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
            }
            // addData appends after the existing rows. On page 1 the list was just emptied, so
            // only this page is shown.
            orderAdapter.addData(orderdatas);


        }

    }

    /**
     * cur_page passes 1 only after a success. So the first load, or a retry before any success,
     * shows the error screen, while later failures leave the shown rows as they are.
     */
    @Override
    public void setCarryOutOnError(Exception e) {
        //只有第一开始加载订单数据出错的话才显示网络错误界面
        if (cur_page == 1) {
            changeLoadingStatus(BaLoadingView.LoadingStatus.NET_ERROR, 1);
        }
    }

    @Override
    public void loadingClick(BaLoadingView.LoadingStatus loadingStatus) {
        // The retry from the error view returns to the loading state and starts over at page 1.
        changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING, 1);
        presenter.setCarryOutData(1);
    }


}
