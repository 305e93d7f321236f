/*
 * Shows one page at a time of orders in a RecyclerView inside a SmartRefreshLayout, fetched
 * through WaitWareHousePresenter. initView sets up the loading overlay, the refresh and load-more
 * handlers and the adapter, then requests the first page. The presenter answers with a raw JSON
 * string in setCarryOutOnSuccess, which Gson parses; on code 200 the rows are converted to
 * OrderDatas and appended, and cur_page moves to the page after the one the server returned.
 * Pull-to-refresh and the overlay's retry request page 1, load-more requests cur_page, so cur_page
 * is the state that every one of these callbacks shares.
 */
package com.ixvoza.model.mine.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.solnonia.library.widget.loading.BaLoadingView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvoza.R;
import com.ixvoza.app.OrderDatas;
import com.ixvoza.app.RetrofitResponseKt;
import com.ixvoza.model.mine.activity.OrderDetailsXActivity;
import com.ixvoza.model.mine.adapter.OrderAdapter;
import com.ixvoza.model.mine.bean.CarryOutBean;
import com.ixvoza.model.mine.presenter.WaitWareHousePresenter;
import com.ixvoza.model.mine.view.WaitWareHouseView;
import com.ixvoza.model.mvp.fragment.BaseFragment;
import com.ixvoza.weigit.LoadingHelper;
import com.ixvoza.weigit.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 等待入库商品
 */

public class WaitWarehouseFragment extends BaseFragment<WaitWareHousePresenter> implements WaitWareHouseView, LoadingView.LoadingViewClickListener {


    @BindView(R.id.recy_carry_out)
    RecyclerView recyCarryOut;
    @BindView(R.id.reshlayout)
    SmartRefreshLayout reshlayout;
    /**
     * Next page to request: 1 at start, then the server's page plus one after each success. Only a
     * successful response changes it, so setCarryOutOnError sees 1 only while nothing has loaded
     * yet. For example, after page 1 loads it is 2, and a failed refresh then leaves the rows on
     * screen without the network error overlay.
     */
    private int cur_page = 1;
    private OrderAdapter orderAdapter;
    /**
     * Rows of the most recent response only; each success replaces the reference instead of adding
     * to it. The adapter keeps the accumulated list.
     */
    private List<CarryOutBean.DataBean.ResultBean> result=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waitwarehouse;
    }

    /**
     * Nothing runs here; the first request is sent from initView.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected WaitWareHousePresenter initPresenter() {
        return new WaitWareHousePresenter();
    }

    @Override
    protected void initView() {
        // The overlay is bound to the refresh layout under index 1, and every changeLoadingStatus
        // call in this class uses that same index. It stays in LOADING until a callback changes
        // it.
        LoadingHelper loadingHelper = new LoadingHelper(getContext());
        loadingHelper.setResultNullVisible(false);
        loadingHelper.setLoadingViewClickListener(this);
        bindLoadingView(loadingHelper, reshlayout, 1);
        changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING, 1);
        initresh();
        recyCarryOut.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new OrderAdapter();
        recyCarryOut.setAdapter(orderAdapter);
        // cur_page is still 1 here, so this fetches the first page.
        presenter.setCarryOutData(cur_page);

        // The parent is passed only so the layout params resolve; attachToRoot false leaves adding
        // the view to the adapter, which shows it while its data is empty.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, (ViewGroup) recyCarryOut.getParent(), false);
        orderAdapter.setEmptyView(inflate);
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_order_details:
                    // position indexes the adapter's accumulated OrderDatas, not the last page
                    // held in result.
                    String orderNo = orderAdapter.getData().get(position).getOrderNo();
                    OrderDetailsXActivity.toActivity(getContext(), orderNo);
                    break;
            }
        });
    }

    private void initresh() {
        reshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        reshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        // A refresh empties result and asks for page 1. finishRefresh(1000) closes the header
        // after one second whether or not the response has arrived.
        reshlayout.setOnRefreshListener(refreshLayout -> {
            result.clear();
            presenter.setCarryOutData(1);
            reshlayout.finishRefresh(1000);
        });

        // Requests the page after the last one loaded; after page 2 arrives, cur_page is 3. The
        // footer also closes on a fixed one-second delay.
        reshlayout.setOnLoadMoreListener(refreshLayout -> {
            presenter.setCarryOutData(cur_page);
            reshlayout.finishLoadMore(1000);
        });

    }

    @Override
    public void setCarryOutOnSuccess(String data) {
        // The overlay switches to success before the body is parsed, so it also clears when the
        // code is not 200.
        changeLoadingStatus(BaLoadingView.LoadingStatus.LADING_SUCCESS, 1);
        Gson gson = new Gson();
        CarryOutBean carryOutBean = gson.fromJson(data, CarryOutBean.class);
        // For any other code nothing changes: the rows stay and cur_page keeps its value, so
        // load-more asks for the same page again.
        if (carryOutBean.getCode() == 200) {
            CarryOutBean.DataBean dataBeans = carryOutBean.getData();
            // The server's page number decides the next request. If it reports page 3, cur_page
            // becomes 4.
            cur_page = dataBeans.getPage().getCur_page() + 1;
            result = dataBeans.getResult();
            List<OrderDatas> orderDatas = RetrofitResponseKt.createOrderDatasList(result);
            // The server's page number, not the requested one, decides whether to clear the rows.
            if (dataBeans.getPage().getCur_page() == 1) {
                // the first page replaces the rows shown before a refresh
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
            }
            // Each page, the first included, is appended after the existing rows.
            orderAdapter.addData(orderDatas);
        }
    }

    @Override
    public void setCarryOutOnError(Exception exception) {
        // A failure after at least one successful page leaves the list and the overlay as they
        // are.
        if (cur_page == 1) {
            changeLoadingStatus(BaLoadingView.LoadingStatus.NET_ERROR, 1);
        }
    }

    @Override
    public void loadingClick(BaLoadingView.LoadingStatus status) {
        // Retry always starts again from page 1; cur_page itself changes only when that response
        // succeeds.
        changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING, 1);
        presenter.setCarryOutData(1);
    }
}
