/*
 * Shows ten order rows built locally from fixed values in a vertical list. It creates no
 * presenter, and loadData does nothing, so nothing is fetched remotely.
 */
package com.ixvoza.model.mine.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvoza.R;
import com.ixvoza.model.mine.adapter.AllOrderAdapter;
import com.ixvoza.model.mine.bean.AllOrderBean;
import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.model.mvp.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AllOrderFragment extends BaseFragment {
    @BindView(R.id.recy_all_order)
    RecyclerView recyAllOrder;
    /**
     * Backs the adapter. It is filled once in initView before the adapter is created, so the
     * adapter starts with every row already present.
     */
    private List<AllOrderBean> mlist=new ArrayList<>();
    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allorder;
    }

    @Override
    protected void initView() {
        AllOrderBean bean=new AllOrderBean();

        // Adds ten entries, which is the number of rows the list shows.
        for (int i=0;i<10;i++){
            bean.setImage(R.mipmap.empty);
            bean.setTitle("olay雅兰油新生苏艳金纯修护精华乳淡化细纹提拉紧致");
            bean.setPrice("¥105.5x1");
            bean.setOrderid("订单号:M5WHUG0000196567");
            bean.setCreteTime("订单时间：2020-01-03 04:24");
            bean.setInsurance("0.00");
            bean.setTax("0.00");
            bean.setOtherPrice("0.0");
            bean.setOrderallprice("合计：¥105.5，实付款：¥105.5");
            mlist.add(bean);

        }
        // The RecyclerView lays out no rows until a layout manager is set, so this precedes
        // setAdapter.
        recyAllOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each entry in mlist is drawn with the recy_mine_item_all_order row layout.
        AllOrderAdapter adapter=new AllOrderAdapter(R.layout.recy_mine_item_all_order,mlist);
        recyAllOrder.setAdapter(adapter);

    }

    @Override
    protected void loadData() {

    }
}
