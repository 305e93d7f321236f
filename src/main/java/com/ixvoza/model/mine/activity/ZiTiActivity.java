/*
 * Confirms a self-pickup order. toActivity packs the cart lines, bundle lines and id strings into
 * the Intent. initView merges both lists into FillIntentBean rows for the RecyclerView and asks
 * ZiTiPresenter for the price, which fills the total in setPriceOnSuccess. Tapping pay checks the
 * pickup name and phone, shows a progress dialog and calls presenter.setziti. setZiTiOnSuccess
 * then opens the order list and closes, or on code 402 offers a dialog leading to AlipysActivity.
 */
package com.ixvoza.model.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixvoza.R;
import com.ixvoza.event.CartChangeEvent;
import com.ixvoza.model.cart.adapter.FillOrderAdapter;
import com.ixvoza.model.cart.bean.CartsBean;
import com.ixvoza.model.cart.bean.FillIntentBean;
import com.ixvoza.model.cart.bean.FillStocklieBean;
import com.ixvoza.model.cart.bean.PriceBean;
import com.ixvoza.model.mine.presenter.ZiTiPresenter;
import com.ixvoza.model.mine.view.ZiTiView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.Ts;
import com.ixvoza.weigit.MyProgressDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;

public class ZiTiActivity extends BaseActivity<ZiTiPresenter> implements ZiTiView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_base_titles)
    TextView tvBaseTitles;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recy_fill_order)
    RecyclerView recyFillOrder;
    @BindView(R.id.rel_base)
    RelativeLayout relBase;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    private String addressid;
    private String country;
    private RecyclerView mOtherCountry;
    private double order_total;
    private String goods_ids;
    private String goods_id;
    private String goodsIds2;
    private String seachannel;
    private String repository;
    /**
     * Rows shown in the order list. initView fills them once, bundle rows from tunList first and
     * cart rows from list after.
     */
    private List<FillIntentBean> mlist = new ArrayList<>();
    private List<CartsBean.DataBean.ResultBean> list;
    private List<CartsBean.DataBean.ResultTunBean> tunList;
    private String new_id;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    private String goodsCode;
    @BindView(R.id.order_confirm_ziti_remark)
    EditText remark;
    /**
     * dialog1 is the progress dialog shown while the order request runs. Every order success and
     * error callback dismisses it, so it must exist before those callbacks arrive.
     */
    private MyProgressDialog dialog, dialog1;
    public final int REQUEST_CODE_B = 1;
    private boolean ischeck = false;
    /**
     * The lists travel as Serializable extras, so their element types must be Serializable for the
     * Intent to be delivered.
     */
    public static void toActivity(Context context, List<CartsBean.DataBean.ResultBean> list, List<CartsBean.DataBean.ResultTunBean> tunlist, int positon, String seachannel, String goods_ids, String new_id, String repository,String goodsIds2) {
        Intent intent = new Intent(context, ZiTiActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("tunList", (Serializable) tunlist);
        intent.putExtra("positon", positon);
        intent.putExtra("seachannel", seachannel);
        intent.putExtra("goods_ids", goods_ids);
        intent.putExtra("new_id", new_id);
        intent.putExtra("repository", repository);
        intent.putExtra("goodsIds2", goodsIds2);
        context.startActivity(intent);

    }
    @Override
    protected ZiTiPresenter initPresenter() {
        return new ZiTiPresenter();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        tvBaseTitles.setText("订单确认");
        // goods_id feeds the price request, while goodsIds2 is what the order request later sends.
        goods_id = getIntent().getStringExtra("goods_ids");
        goodsIds2 = getIntent().getStringExtra("goodsIds2");
        new_id = getIntent().getStringExtra("new_id");
        String desc = getIntent().getStringExtra("desc");
        double price = getIntent().getDoubleExtra("price", 0);
        seachannel = getIntent().getStringExtra("seachannel");
        repository = getIntent().getStringExtra("repository");
        goodsCode = getIntent().getStringExtra("goods_ids");

        list = (List<CartsBean.DataBean.ResultBean>) getIntent().getSerializableExtra("list");
        tunList = (List<CartsBean.DataBean.ResultTunBean>) getIntent().getSerializableExtra("tunList");
        // Bundle rows carry new_id but no quantity or repository. Cart rows below carry quantity
        // and repository name but no new_id.
        if (tunList != null && tunList.size() != 0) {
            for (int i = 0; i < tunList.size(); i++) {
                FillIntentBean bean = new FillIntentBean();
                bean.setDesc(tunList.get(i).getCdesc());
                bean.setPrice(tunList.get(i).getPrice());
                bean.setPic(tunList.get(i).getImg());
                bean.setNewId(tunList.get(i).getNew_id());
                mlist.add(bean);
            }
        }

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                FillIntentBean bean = new FillIntentBean();
                bean.setDesc(list.get(i).getDesc());
                bean.setPrice(list.get(i).getPrice());
                bean.setPic(list.get(i).getPic());
                bean.setQty(list.get(i).getQty());
                bean.setRepository(list.get(i).getRepository_name());
                mlist.add(bean);
            }
        }

        // FillOrderAdapter renders each merged row with the recy_item_order layout.
        recyFillOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        FillOrderAdapter adapter = new FillOrderAdapter(R.layout.recy_item_order, mlist);

        recyFillOrder.setAdapter(adapter);
        // The price is requested as soon as the rows are shown, and the answer arrives in
        // setPriceOnSuccess.
        presenter.setShopPrice(goods_id,seachannel,repository,new_id,"","");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ziti;
    }

    @Override
    public void setDateOnError(Exception e) {

    }

    @Override
    public void setDateOnSuccess(String json) {


    }

    @Override
    public void setZiTiTunOnSuccess(String json) {
        // Both response branches toast the server's message, so the code only affects logging
        // here.
        dialog1.dismiss();
        FillStocklieBean bean = new Gson().fromJson(json, FillStocklieBean.class);
        int code = bean.getCode();
        Log.e("code", "code" + code);
        if (code == 200) {
            Log.e("code", "code" + code);
            Ts.Show(bean.getMsg());

        } else {
            Ts.Show(bean.getMsg());
        }
    }

    @Override
    public void setZiTiOnTunError(Exception e) {
        dialog1.dismiss();
    }

    @Override
    public void setZiTiOnSuccess(String json) {
        dialog1.dismiss();
        // Gson parses the body. A malformed body throws here rather than reaching setZiTiOnError.
        FillStocklieBean bean = new Gson().fromJson(json, FillStocklieBean.class);
        int code = bean.getCode();
        // Code 200 counts as paid. The screen opens the order list at tab 0, posts CartChangeEvent
        // so cart listeners refresh, and finishes.
        if (code == 200) {
            Ts.Show("支付成功");
            OrderActivity.toActivity(getContext(),0);
            EventBus.getDefault().post(new CartChangeEvent());
            finish();
        } else if (code == 402) {
            DialogLayer tip = AnyLayer.dialog(getContext());
            tip.contentView(R.layout.dialog_bancle)
                    .gravity(Gravity.CENTER)
                    .onClick((layer, view1) -> {
                        AlipysActivity.toActivity(getContext());
                        tip.dismiss();
                    }, R.id.tv_yes)
                    .onClick((layer, view1) -> {
                        tip.dismiss();
                    }, R.id.tv_cancle)
                    .show();
            Ts.Show(bean.getMsg());
        } else {
            Ts.Show(bean.getMsg());
        }

    }

    @Override
    public void setZiTiOnError(Exception e) {
        dialog1.dismiss();
        Log.e("自提", "自提" + e.getMessage());
    }

    @OnClick({R.id.iv_back, R.id.tv_go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_pay:
                // The phone is checked before the name, so with both empty only the phone toast
                // appears and no request is sent.
                String phone = edtPhone.getText().toString();
                String name = edtName.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Ts.Show("自提人电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    Ts.Show("自提人姓名不能为空");
                    return;
                }
                if (dialog1==null){
                    dialog1 = new MyProgressDialog(getContext(), R.style.CustomDialog);
                }
                dialog1.show();
                // The order request sends goodsIds2, repository, seachannel, the pickup name and
                // phone, the remark text and new_id.
                presenter.setziti(goodsIds2, repository,seachannel , name, phone,remark.getText().toString(),new_id);
                break;
        }
    }

    @Override
    public void setPriceOnSuccess(String json) {

        // On code 200 the label shows the server's order_total after the total prefix. Any other
        // code leaves the label unchanged.
        PriceBean bean = new Gson().fromJson(json, PriceBean.class);
        int code = bean.getCode();
        Log.e("code", "code" + code);
        if (code == 200) {
            PriceBean.DataBean result = bean.getData();
            tvPrice.setText("总计:¥" + result.getOrder_total());

        }
    }

    @Override
    public void setPriceOnError(Exception e) {
        Ts.Show("获取价格失败");
    }

}
