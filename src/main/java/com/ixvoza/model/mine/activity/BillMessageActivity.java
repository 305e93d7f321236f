/*
 * Statement screen that fills a RecyclerView with ten rows built from fixed literal values and
 * closes when the back arrow is tapped. It creates no presenter; ButterKnife binds the views in
 * onCreate, and initView sets the title and the list.
 */
package com.ixvoza.model.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoza.R;
import com.ixvoza.model.mine.adapter.BillMessageAdapter;
import com.ixvoza.model.mine.bean.BillMeaasgeBean;
import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.model.mvp.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BillMessageActivity extends BaseActivity {
    @BindView(R.id.rel_base)
    RelativeLayout relBase;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_baseTitles)
    TextView tvBaseTitles;
    @BindView(R.id.recy_billmessage)
    RecyclerView recyBillmessage;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private List<BillMeaasgeBean> mlist = new ArrayList<>();

    /**
     * NEW_TASK lets a non-Activity context start the screen; the amount goes in the "money" extra.
     */
    public static void toActivity(Context context, String money) {
        Intent intent = new Intent(context, BillMessageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvBaseTitles.setText("对账单");
        // One bean is created before the loop and its setters are called on every pass, so mlist
        // holds ten references to that same object and every row shows the same values.
        BillMeaasgeBean billMeaasgeBean = new BillMeaasgeBean();
        for (int i = 0; i < 10; i++) {
            billMeaasgeBean.setOrderid("订单号:No15913373527999505");
            billMeaasgeBean.setCreateTime("2020-0605 14:10:06");
            billMeaasgeBean.setAlipyType("类型:Wechat");
            billMeaasgeBean.setMoney("金额:-513.54");
            mlist.add(billMeaasgeBean);
        }
        // The layout manager and adapter are attached only after mlist is filled, so the first
        // layout already has all ten rows.
        recyBillmessage.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        BillMessageAdapter billMessageAdapter = new BillMessageAdapter(R.layout.recy_mine_billmessage, mlist);
        recyBillmessage.setAdapter(billMessageAdapter);
    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_billmessage;
    }

    @Override
    protected void loadData() {

    }


    /**
     * Bound to iv_back by BillMessageActivity_ViewBinding; it only closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
