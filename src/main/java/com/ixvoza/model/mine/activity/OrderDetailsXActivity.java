/*
 * Shows one order's details and lets the user edit and save three custom fields on it. The order
 * number comes from the launch intent and is handed to the presenter, which reports back through
 * setOnXSuccess or setOnXOnError. setOnXSuccess parses the JSON, fills the text views, and fills
 * the product list. Saving sends the order number and the edited texts, and a successful save
 * reloads the details. Typed text or a scanned barcode goes to the search screen, and scanning
 * first needs the camera permission.
 */
package com.ixvoza.model.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixvoza.R;
import com.ixvoza.app.ResponseData;
import com.ixvoza.model.home.activity.SearchActivity;
import com.ixvoza.model.mine.adapter.OrderDetailProductsAdapter;
import com.ixvoza.model.mine.bean.OrderXBean;
import com.ixvoza.model.mine.presenter.OrderDetailsXPresenter;
import com.ixvoza.model.mine.view.OrderDetailsXView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.Ts;
import com.ixvoza.weigit.MyProgressDialog;
import com.ixvoza.weigit.NoScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * X订单详情
 */
public class OrderDetailsXActivity extends BaseActivity<OrderDetailsXPresenter> implements OrderDetailsXView {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_userphone)
    TextView tvUserphone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_orders_id)
    TextView tvOrdersId;
    @BindView(R.id.tv_pay_return)
    TextView tvPayReturn;
    @BindView(R.id.tv_weigits)
    TextView tvWeigits;
    @BindView(R.id.tv_ids)
    TextView tvIds;
    @BindView(R.id.tv_tax_free)
    TextView tvTaxFree;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_totals)
    TextView tvTotals;
    @BindView(R.id.tv_prices)
    TextView tvPrices;
    @BindView(R.id.order_detail_products)
    RecyclerView mOrderDetailProducts;

    /**
     * Feeds the product RecyclerView; it is replaced wholesale by setNewData on each successful
     * load.
     */
    private OrderDetailProductsAdapter orderDetailProductsAdapter;
    @BindView(R.id.order_details_remarks)
    EditText mOrderDetailRemarks;
    @BindView(R.id.order_details_custom_orderid)
    EditText mOrderDetailCustomOrderId;
    @BindView(R.id.order_details_custom_order_tip)
    EditText mOrderDetailCustomOrderTip;
    /**
     * Shown just before a save request and dismissed in saveCustomOrderResult, on success and on
     * failure alike.
     */
    private MyProgressDialog dialog;
    /**
     * Order number read from the intent extra "orderhao"; it is the key for both the initial load
     * and every save.
     */
    private String orderhao;
    private static final int REQUEST_CODE_SAVE_IMG = 10;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
     * Activity.
     */
    public static void toActivity(Context context, String orderNo) {
        Intent intent = new Intent(context, OrderDetailsXActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("orderhao", orderNo);
        context.startActivity(intent);
    }
    @Override
    protected OrderDetailsXPresenter initPresenter() {
        return new OrderDetailsXPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetailsx;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views, after
        // super.onCreate has set up the activity.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        ivFinish.setVisibility(View.VISIBLE);
        dialog=new MyProgressDialog(getContext(),R.style.CustomDialog);
        // A missing extra leaves orderhao null, and that null is passed to both the load and the
        // save calls.
        orderhao = getIntent().getStringExtra("orderhao");
        Log.e("orderhao","orderhao"+orderhao);
        presenter.setDetailsData(orderhao);

        mOrderDetailProducts.setLayoutManager(new NoScrollLinearLayoutManager(this));
        orderDetailProductsAdapter = new OrderDetailProductsAdapter();
        mOrderDetailProducts.setAdapter(orderDetailProductsAdapter);


        // Starts a search on the IME search or done action, or on a hardware Enter key press;
        // checking ACTION_DOWN keeps the key-up of the same press from searching twice.
        edtSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_DONE
                    || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()
                    && KeyEvent.ACTION_DOWN == keyEvent.getAction())) {//搜索键
                search(edtSearch.getText().toString());
            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            return false;
        });
    }
    /**
     * Only a response code of 200 fills the screen; any other code leaves the views as they were
     * and shows no message.
     */
    @Override
    public void setOnXSuccess(String orderDetailsXData) {

        OrderXBean orderXBean = new Gson().fromJson(orderDetailsXData, OrderXBean.class);
        if (orderXBean.getCode()==200){
            OrderXBean.DataBean orderX = orderXBean.getData();

            OrderXBean.DataBean.OrderBean order = orderX.getOrder();

            tvUsername.setText(order.get_$55_recevername());
            tvUserphone.setText(order.get_$55_receverphone());
            tvAddress.setText(order.get_$55_receveraddr());

            tvOrdersId.setText(order.get_$55_orderhao());

            tvPayReturn.setText(order.get_$55_payreturn());

            tvWeigits.setText(order.get_$55_allweight());

            tvIds.setText(order.getOrder55_cusno1());
            tvTaxFree.setText(order.getTax_fee());

            tvOther.setText(order.get_$55_carriage());

            // The same all-total value is shown in both the totals and the prices views.
            tvTotals.setText(order.get_$55_alltotal());
            tvPrices.setText(order.get_$55_alltotal());
            // Pre-fills the three editable fields with the stored values, so pressing save without
            // edits sends them back unchanged.
            mOrderDetailRemarks.setText(order.getCustom_memo());
            mOrderDetailCustomOrderId.setText(order.getMy_id());
            mOrderDetailCustomOrderTip.setText(order.getWelcome_msg());

            // Rows are the order_list items followed by the orderTun items, for example 2 plus 1
            // gives 3 rows with the orderTun item last; neither list may be null, because
            // ArrayList.addAll throws on null.
            List<OrderXBean.DataBean.OrderListBean> order_list = orderX.getOrder_list();
            ArrayList<OrderXBean.DataBean.OrderListBean> orderListBeanArrayList=new ArrayList<>();
            orderListBeanArrayList.addAll(order_list);
            List<OrderXBean.DataBean.OrderListBean> orderTun = orderX.getOrderTun();
            orderListBeanArrayList.addAll(orderTun);
            orderDetailProductsAdapter.setNewData(orderListBeanArrayList);

        }

    }

    @Override
    public void setOnXOnError(Exception errorException) {
        // The exception is not shown; the user only sees a generic failure toast.
        Ts.Show("获取订单详情失败");
    }

    /**
     * Closes the progress dialog first. A transport failure shows errorMessage, and a parsed reply
     * shows its msg unless the code is 200.
     */
    @Override
    public void saveCustomOrderResult(boolean isSuccess, String saveCustomOrderData, String errorMessage) {
        dialog.dismiss();
        if (isSuccess) {
            ResponseData<Object> responseData = new Gson().fromJson(saveCustomOrderData
                    , new TypeToken<ResponseData<Object>>() {
                    }.getType());
            if (responseData.getCode() == 200) {
                Ts.Show("保存成功");
                // Reloads the order after a successful save so the screen shows what the server
                // now holds.
                presenter.setDetailsData(orderhao);
            } else {
                Ts.Show(responseData.getMsg());
            }
        } else {
            Ts.Show(errorMessage);
        }
    }


    /**
     * One handler serves the four bound clickables, told apart by view id.
     */
    @OnClick({R.id.iv_finish, R.id.title_search, R.id.iv_photos, R.id.order_detail_save})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.title_search:
                search(edtSearch.getText().toString());
                break;
            case R.id.iv_photos:
                requestPermission();
            break;
            case R.id.order_detail_save:
                // The dialog stays up until saveCustomOrderResult dismisses it. The three texts
                // are sent as typed, with no trimming or checks, in the order remarks, custom
                // order id, then tip.
                dialog.show();
                presenter.saveCustomOrder(orderhao
                        , mOrderDetailRemarks.getText().toString()
                        , mOrderDetailCustomOrderId.getText().toString()
                        , mOrderDetailCustomOrderTip.getText().toString()
                );
                break;
            default:
                break;
        }
    }
    //开始搜索商品
    private void search(String search) {
        // Empty input shows a toast and goes nowhere; otherwise it opens SearchActivity with the
        // text and hides the keyboard attached to the search field.
        if (TextUtils.isEmpty(search)) {
            Ts.Show("搜索内容不能为空");
        } else {
            SearchActivity.toActivity(getActivity(), search);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
            }
            imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
        }
    }

    private void requestPermission() {
        // Runtime permission checks only apply from API 23 (M); below that the camera permission
        // is granted at install, so the scan starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{
                    Manifest.permission.CAMERA,
            };
            if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
                scanCode();
            } else {
                // If the request is granted, EasyPermissions runs the @AfterPermissionGranted
                // method scanCode. If it is denied, nothing else happens here.
                EasyPermissions.requestPermissions(this,
                        "扫描二维码需要读取相机权限",
                        REQUEST_CODE_SAVE_IMG,
                        permissions);
            }
        } else scanCode();
    }

    /**
     * 扫描二维码
     */
    @AfterPermissionGranted(REQUEST_CODE_SAVE_IMG)
    private void scanCode() {
        // Launches the ZXing scanner activity; its result comes back through onActivityResult.
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.initiateScan();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers the annotated scanCode after a
        // grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not the scanner's. A
        // cancelled scan gives a result with null contents, and both cases are ignored.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null) {
            if (intentResult.getContents() != null) {
                String barCode = intentResult.getContents();
                //开始搜索
                search(barCode);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
