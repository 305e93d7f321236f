/*
 * Runs the order-confirmation screen. Three static launchers pack either a cart list or a single
 * item's fields into Intent extras, and initView turns them into FillIntentBean rows for the
 * RecyclerView. initView also asks the presenter for the total, which comes back through
 * setPriceOnSuccess. Tapping pay shows a lazily created progress dialog and calls
 * presenter.stockpileData; the reply arrives in stockpilOnSuccess or stockpilOnError, which must
 * dismiss that same dialog. Each success callback parses the JSON reply with Gson and branches on
 * its code. For 200 it shows a message and often moves to another screen; for 402 it offers
 * AlipysActivity in a dialog; for any other code it shows the server message.
 */
package com.ixvoza.model.cart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.ixvoza.R;
import com.ixvoza.event.CartChangeEvent;
import com.ixvoza.model.cart.adapter.DateAdapter;
import com.ixvoza.model.cart.adapter.FillOrderAdapter;
import com.ixvoza.model.cart.bean.CartsBean;
import com.ixvoza.model.cart.bean.DateBean;
import com.ixvoza.model.cart.bean.FillIntentBean;
import com.ixvoza.model.cart.bean.FillStocklieBean;
import com.ixvoza.model.cart.bean.PriceBean;
import com.ixvoza.model.cart.presenter.FillOrderPresenter;
import com.ixvoza.model.cart.view.FillOrderView;
import com.ixvoza.model.mine.activity.AlipysActivity;
import com.ixvoza.model.mine.activity.OrderActivity;
import com.ixvoza.model.mine.activity.StockpilsActivity;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.Ts;
import com.ixvoza.weigit.MyProgressDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;

public class FillOrderActivity extends BaseActivity<FillOrderPresenter> implements FillOrderView {
    @BindView(R.id.tv_base_titles)
    TextView tvBaseTitles;
    @BindView(R.id.recy_fill_order)
    RecyclerView recyFillOrder;
    @BindView(R.id.tv_desc1)
    TextView tvDesc1;
    @BindView(R.id.rel_adress)
    RelativeLayout relAdress;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rela)
    LinearLayout rela;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edt)
    EditText remark;
    /**
     * Rows shown by FillOrderAdapter, filled once in initView; the adapter holds this same list
     * instance.
     */
    private List<FillIntentBean> mlist = new ArrayList<>();
    /**
     * Cart items from the "list" extra. This is null when a single-item launcher was used, and it
     * is passed unchanged to stockpileData.
     */
    private List<CartsBean.DataBean.ResultBean> list;
    /**
     * Request code that onActivityResult matches to read an address pick.
     */
    public final int REQUEST_CODE_B = 1;
    private BottomSheetDialog bottomSheetDialog;
    private RecyclerView mStockPile;
    private String addressid;
    private String goods_id;
    private int positon;
    private Double price1;
    /**
     * key and defaultX are set only when a row of the stock-pile date sheet is tapped.
     */
    private int key;
    private int defaultX;
    private String seachannel;
    private String new_id;
    private String repository;
    /**
     * Progress dialog for the pay request, created on the first pay tap and reused on later taps.
     */
    private MyProgressDialog dialog1;
    private MyProgressDialog dialog;
    private String tun;
    private String maxgoods;

    /**
     * Single-item launch identified by goods id; "newIds" and "list" are not set, so new_id and
     * list stay null. FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start the screen.
     */
    public static void toActivity(Context context, String goods_id, String desc, Double
            price, String qty, String pic, int positon, String seachannel) {
        Intent intent = new Intent(context, FillOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goodsIds", goods_id);
        intent.putExtra("desc", desc);
        intent.putExtra("price", price);
        intent.putExtra("qty", qty);
        intent.putExtra("pic", pic);
        intent.putExtra("positon", positon);
        intent.putExtra("seachannel", seachannel);
        context.startActivity(intent);
    }

    /**
     * Single-item launch identified by new_id instead of a goods id; goods_id stays null in
     * initView.
     */
    public static void toActivity(Context context, String desc, Double
            price, String qty, String pic, int positon, String seachannel, String new_id) {
        Intent intent = new Intent(context, FillOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("desc", desc);
        intent.putExtra("price", price);
        intent.putExtra("qty", qty);
        intent.putExtra("pic", pic);
        intent.putExtra("positon", positon);
        intent.putExtra("seachannel", seachannel);
        intent.putExtra("newIds", new_id);
        context.startActivity(intent);
    }

    /**
     * Cart launch. The list is sent as a Serializable extra, so the runtime list type must be
     * serializable (an ArrayList is) or the cast throws ClassCastException.
     */
    public static void toActivity(Context context, List<CartsBean.DataBean.ResultBean> list, String seachannel,
                                  int positon, String goodsId, String newsId, String repository) {
        Intent intent = new Intent(context, FillOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("seachannel", seachannel);
        intent.putExtra("positon", positon);
        intent.putExtra("goodsIds", goodsId);
        intent.putExtra("newIds", newsId);
        intent.putExtra("repository", repository);
        context.startActivity(intent);
    }

    /**
     * 初始化p层
     *
     * @return
     */
    @Override
    protected FillOrderPresenter initPresenter() {
        return new FillOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_order;
    }

    @Override
    protected void initView() {
        // Title text reads "order confirmation".
        tvBaseTitles.setText("订单确认");
        back.setOnClickListener(view -> finish());
        Intent intent = getIntent();
        // This is an unchecked cast; it yields null when the launcher did not put "list".
        list = (List<CartsBean.DataBean.ResultBean>) intent.getSerializableExtra("list");
        double order_total = intent.getDoubleExtra("order_total", 0);
        goods_id = intent.getStringExtra("goodsIds");
        new_id = intent.getStringExtra("newIds");
        Log.e("goods_id", "goods_id::::" + goods_id + "Newsid::::" + new_id);
        String desc1 = intent.getStringExtra("desc");
        double price = intent.getDoubleExtra("price", 0.0);
        String qty = intent.getStringExtra("qty");
        String pic = intent.getStringExtra("pic");
        // Defaults to 0 when the extra is absent.
        positon = intent.getIntExtra("positon", 0);
        seachannel = intent.getStringExtra("seachannel");
        repository = intent.getStringExtra("repository");
        // A non-empty cart list gives one row per item, copying desc, price, pic, qty and
        // repository name. For example, three cart items become three rows. Otherwise one row is
        // built from the single-item extras, with no repository set.
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                FillIntentBean fillIntentBean = new FillIntentBean();
                fillIntentBean.setDesc(list.get(i).getDesc());
                fillIntentBean.setPrice(list.get(i).getPrice());
                fillIntentBean.setPic(list.get(i).getPic());
                fillIntentBean.setQty(list.get(i).getQty());
                fillIntentBean.setRepository(list.get(i).getRepository_name());
                mlist.add(fillIntentBean);
            }
        } else {
            FillIntentBean fillIntentBean = new FillIntentBean();
            fillIntentBean.setDesc(desc1);
            fillIntentBean.setPrice(price);
            fillIntentBean.setPic(pic);
            fillIntentBean.setQty(qty);
            mlist.add(fillIntentBean);
        }
        recyFillOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        FillOrderAdapter fillOrderAdapter = new FillOrderAdapter(R.layout.recy_item_order, mlist);
        recyFillOrder.setAdapter(fillOrderAdapter);
        // Hides the address row, its divider and the arrow, so the address block starts out
        // hidden.
        rela.setVisibility(View.GONE);
        views.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        // Requests the total price. Depending on the launcher, goods_id or new_id may be null
        // here, and repository is null for both single-item launchers.
        presenter.setShopPrice(goods_id, seachannel, repository, new_id);

    }


    /**
     * Builds and shows a bottom sheet holding the mStockPile list. It can't be dismissed by back
     * or an outside touch, only by the cancel icon. setDateOnSuccess fills mStockPile, so this
     * sheet must exist first.
     */
    private void setPop() {
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        View dialog = LayoutInflater.from(getActivity()).inflate(R.layout.cart_pop_stockpile, null);
        mStockPile = dialog.findViewById(R.id.recy_pop_stockpile);
        bottomSheetDialog.setContentView(dialog);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
        dialog.findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.cancel();
            }
        });
    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.view_2, R.id.tv_go_pay})
    public void onViewClicked(View view) {
        // view_2 is bound to this handler but does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.view_2:
                break;
            case R.id.tv_go_pay:
                // The dialog is created once and shown again on later taps. stockpilOnSuccess and
                // stockpilOnError dismiss it.
                if (dialog1 == null) {
                    dialog1 = new MyProgressDialog(getContext(), R.style.CustomDialog);
                }
                dialog1.show();
                // Sends the repository, the remark text and the raw cart list, which is null for
                // single-item launches.
                presenter.stockpileData(repository, remark.getText().toString(), list);
                break;
        }
    }

    /**
     * Parses the date options and shows them in the sheet. Tapping a row stores that row's key and
     * the response's default value, then closes the sheet. The local list shadows the cart-list
     * field.
     */
    @Override
    public void setDateOnSuccess(String result) {
        Gson gson = new Gson();
        DateBean dateBean = gson.fromJson(result, DateBean.class);
        DateBean.DataBean data = dateBean.getData();
        List<DateBean.DataBean.ListBean> list = data.getList();
        mStockPile.setLayoutManager(new LinearLayoutManager(getContext()));
        DateAdapter dateAdapter = new DateAdapter(R.layout.recy_pop_stockpile, list);
        mStockPile.setAdapter(dateAdapter);
        mStockPile.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                key = list.get(position).getKey();
                // defaultX comes from the response data, not from the tapped row, so it is the
                // same whichever row is picked.
                defaultX = data.getDefaultX();
                bottomSheetDialog.cancel();
            }
        });
    }

    //囤货
    @Override
    public void stockpilOnSuccess(String result) {
        // Dismisses the spinner first so it closes whatever code the server returns.
        dialog1.dismiss();
        Gson gson = new Gson();
        FillStocklieBean fillStocklieBean = gson.fromJson(result, FillStocklieBean.class);
        int code = fillStocklieBean.getCode();
        // Code 200 shows "payment successful" and opens StockpilsActivity with 1. It then posts
        // CartChangeEvent so EventBus subscribers can refresh the cart, and closes this screen.
        if (code == 200) {
            Ts.Show("支付成功");
            StockpilsActivity.toActivity(getContext(), 1);
            EventBus.getDefault().post(new CartChangeEvent());
            finish();
        } else if (code == 402) {
            DialogLayer dialogLayer = AnyLayer.dialog(getContext());
            dialogLayer.contentView(R.layout.dialog_bancle)
                    .gravity(Gravity.CENTER)
                    .onClick((layer, v) -> {
                        AlipysActivity.toActivity(getContext());
                        dialogLayer.dismiss();
                    }, R.id.tv_yes)
                    .onClick((layer, v) -> dialogLayer.dismiss(), R.id.tv_cancle)
                    .show();
            Ts.Show(fillStocklieBean.getMsg());

        } else {
            Ts.Show(fillStocklieBean.getMsg());
        }
    }

    @Override
    public void setDateOnError(Exception e) {

    }

    /**
     * Closes the spinner and shows the exception message.
     */
    @Override
    public void stockpilOnError(Exception e) {
        dialog1.dismiss();
        Ts.Show(e.getMessage());
    }

    //自提
    @Override
    public void setZiTiOnSuccess(String result) {
        Gson gson = new Gson();
        FillStocklieBean fillStocklieBean = gson.fromJson(result, FillStocklieBean.class);
        int code = fillStocklieBean.getCode();
        Log.e("code", "code" + code);
        if (code == 200) {
            Log.e("code", "code" + code);
            Ts.Show(fillStocklieBean.getMsg());
            finish();
        } else {
            Ts.Show(fillStocklieBean.getMsg());
        }
    }

    @Override
    public void setZiTiTunOnSuccess(String result) {
        Gson gson = new Gson();
        FillStocklieBean fillStocklieBean = gson.fromJson(result, FillStocklieBean.class);
        int code = fillStocklieBean.getCode();
        Log.e("code", "code" + code);
        if (code == 200) {
            Log.e("code", "code" + code);
            Ts.Show(fillStocklieBean.getMsg());
        } else {
            Ts.Show(fillStocklieBean.getMsg());
        }
    }

    @Override
    public void setZiTiOnError(Exception e) {

    }

    @Override
    public void setZiTiOnTunError(Exception e) {

    }

    //发货
    @Override
    public void setFaHuoOnSuccess(String result) {
        Log.e("发货", "发货" + result);
        Gson gson = new Gson();
        FillStocklieBean fillStocklieBean = gson.fromJson(result, FillStocklieBean.class);
        int code = fillStocklieBean.getCode();
        if (code == 200) {
            Ts.Show("支付成功");
            OrderActivity.toActivity(getContext(), 0);
            finish();
        } else if (code == 402) {
            DialogLayer dialogLayer = AnyLayer.dialog(getContext());
            dialogLayer.contentView(R.layout.dialog_bancle)
                    .gravity(Gravity.CENTER)
                    .onClick((layer, v) -> {
                        AlipysActivity.toActivity(getContext());
                        dialogLayer.dismiss();
                    }, R.id.tv_yes)
                    .onClick((layer, v) -> dialogLayer.dismiss(), R.id.tv_cancle)
                    .show();
            Ts.Show(fillStocklieBean.getMsg());

        } else {
            Ts.Show(fillStocklieBean.getMsg());
        }

    }

    /**
     * Only logs the failure; the user sees nothing.
     */
    @Override
    public void setFaHuoOnError(Exception e) {
        Log.e("失败", "失败" + e.getMessage());
    }

    //囤货地址
    @Override
    public void setTunFaHuoOnSuccess(String result) {
        Gson gson = new Gson();
        FillStocklieBean fillStocklieBean = gson.fromJson(result, FillStocklieBean.class);
        int code = fillStocklieBean.getCode();
        Log.e("code", "code" + code);
        if (code == 200) {
            Log.e("code", "code" + code);
            Ts.Show(fillStocklieBean.getMsg());
        } else {
            Ts.Show(fillStocklieBean.getMsg());
        }
    }

    @Override
    public void setTunOnError(Exception e) {

    }

    @Override
    public void setPriceOnSuccess(String result) {
        Gson gson = new Gson();
        PriceBean priceBean = gson.fromJson(result, PriceBean.class);
        int code = priceBean.getCode();
        Log.e("code", "code" + code);
        if (code == 200) {
            PriceBean.DataBean data1 = priceBean.getData();
            tvPrice.setText("总计:¥" + data1.getOrder_total());
        }
    }

    @Override
    public void setPriceOnError(Exception e) {
        // Toast text means "failed to get price".
        Ts.Show("获取价格失败");
    }

    /**
     * resultCode isn't checked, so any return with REQUEST_CODE_B updates the address block.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onresult", "onresult");
        switch (requestCode) {
            case REQUEST_CODE_B:
                // The name, phone and address fields are made visible before the null check. If
                // data is null they stay visible with their earlier text, and tvFirst is shown as
                // well.
                tvAddress.setVisibility(View.VISIBLE);
                tvFirst.setVisibility(View.GONE);
                tvUsername.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.VISIBLE);
                if (data == null) {
                    tvFirst.setVisibility(View.VISIBLE);
                } else {
                    tvFirst.setVisibility(View.GONE);
                    // addressid is kept for later requests. The displayed address joins country,
                    // province, city and addr1 with no separators, so "A", "B", "C", "D" shows as
                    // "ABCD".
                    addressid = data.getStringExtra("addressid");
                    String name = data.getStringExtra("name");
                    String tel = data.getStringExtra("tel");
                    String provice = data.getStringExtra("province");
                    String conutry = data.getStringExtra("country");
                    String city = data.getStringExtra("city");
                    String addr1 = data.getStringExtra("addr1");
                    tvUsername.setText(name);
                    tvPhone.setText(tel);
                    tvAddress.setText(conutry + provice + city + addr1);
                }
                break;
        }
    }
}
