/*
 * Shows a paged order list in a RecyclerView wrapped by a SmartRefreshLayout. initView builds the
 * loading overlay, refresh and load-more handlers and an OrderAdapter, then requests page 1 from
 * the presenter. Results return through setCarryOutOnSuccess or setCarryOutOnError. cur_page is
 * the state they share: success sets it to the server's page plus one, load-more requests that
 * value, and both refresh and the overlay's retry request page 1. Tapping an item's details view
 * opens OrderDetailsXActivity with that row's order number.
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
import com.ixvoza.model.mine.bean.WaitShipBean;
import com.ixvoza.model.mine.presenter.WaitShipPresenter;
import com.ixvoza.model.mine.view.WaitShipView;
import com.ixvoza.model.mvp.fragment.BaseFragment;
import com.ixvoza.weigit.LoadingHelper;
import com.ixvoza.weigit.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class WaitShipFragment  extends BaseFragment<WaitShipPresenter>implements WaitShipView, LoadingView.LoadingViewClickListener{
    @BindView(R.id.recy_carry_out)
    RecyclerView recyCarryOut;
    @BindView(R.id.reshlayout)
    SmartRefreshLayout reshlayout;
    private OrderAdapter orderAdapter;
    private  List<WaitShipBean> mlist =new ArrayList<>();
    /**
     * Next page to fetch; it moves only on a successful response, so a failed load-more retries
     * the same page.
     */
    private int cur_page=1;
    /**
     * Latest response's rows only; the full list on screen lives in the adapter.
     */
    private List<CarryOutBean.DataBean.ResultBean> result=new ArrayList<>();

    @Override
    protected WaitShipPresenter initPresenter() {
        return new WaitShipPresenter();
    }
    @Override
    protected void initView() {
        LoadingHelper loadingHelper=new LoadingHelper(getContext());
        // The overlay's empty-result state stays hidden because the adapter's empty view covers an
        // empty list. Taps on the overlay reach loadingClick, and every changeLoadingStatus call
        // reuses the 1 bound here.
        loadingHelper.setResultNullVisible(false);
        loadingHelper.setLoadingViewClickListener(this);
        bindLoadingView(loadingHelper,reshlayout,1);
        changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING,1);
        initresh();
        recyCarryOut.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new OrderAdapter();
        recyCarryOut.setAdapter(orderAdapter);
        // First request; cur_page has not changed yet, so it is for page 1.
        presenter.setCarryOutData(cur_page);
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, (ViewGroup) recyCarryOut.getParent(), false);
        orderAdapter.setEmptyView(empty);
        // position indexes the adapter's data list of converted OrderDatas rows.
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.item_order_details) {
                //查看详情
                String order_no = orderAdapter.getData().get(position).getOrderNo();
                OrderDetailsXActivity.toActivity(getContext(), order_no);

            }

        });
    }
    private void initresh(){
        reshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        reshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Pull-to-refresh always requests page 1. The old rows are removed only when that response
        // comes back.
        reshlayout.setOnRefreshListener(refreshLayout -> {
            result.clear();
            presenter.setCarryOutData(1);
            // The header is closed after a fixed 1000 ms whether or not data has arrived.
            reshlayout.finishRefresh(1000);
        });
        reshlayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: a last response for page 1 left cur_page at 2, so this fetches page 2.
            presenter.setCarryOutData(cur_page);
            reshlayout.finishLoadMore(1000);
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_ship;
    }
    @Override
    protected void loadData() {

    }

    @Override
    public void setCarryOutOnSuccess(String json) {
        // Success status is set before parsing, so the overlay hides even when the body's code is
        // not 200, which leaves the list untouched.
        changeLoadingStatus(BaLoadingView.LoadingStatus.LADING_SUCCESS,1);
        CarryOutBean carryOutBean=  new Gson().fromJson(json, CarryOutBean.class);
        int code = carryOutBean.getCode();
        if (code==200){
            CarryOutBean.DataBean data = carryOutBean.getData();
            int cur_page1 = data.getPage().getCur_page();
            if (cur_page1 == 1) {
                // the first page replaces the rows shown before a refresh
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
            }
            // Derived from the server's page: page 2 gives 3, so the next load-more asks for page
            // 3.
            cur_page=cur_page1+1;
            result = data.getResult();

            List<OrderDatas> order = RetrofitResponseKt.createOrderDatasList(result);
            // addData appends the converted rows, so pages pile up in the order they arrive.
            orderAdapter.addData(order);

        }
    }

    @Override
    public void setCarryOutOnError(Exception t) {
        // Shows the error overlay only before any page has loaded; later failures keep what is
        // already listed.
        if (cur_page==1){
            changeLoadingStatus(BaLoadingView.LoadingStatus.NET_ERROR, 1);}
    }

    @Override
    public void loadingClick(BaLoadingView.LoadingStatus status) {
        // Retry restarts at page 1, and that response clears the list.
        changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING, 1);
        presenter.setCarryOutData(1);
    }

}
