/*
 * Shows a stored money value, starts an Alipay payment for an amount typed by the user, and lists
 * records that are fetched page by page with pull-to-refresh. initView reads the money value and
 * any prefilled amount, asks AlipysPresenter for page 1, and wires up the pay button, the refresh
 * layout and the search box; the presenter answers through the AlipyView callbacks. A payment goes
 * from the presenter to setAlipyOnSuccess, then to PayTask on a background thread, then to
 * mHandler on the main thread, which shows the outcome. Typed text, the title search button and a
 * scanned QR code all end in search, which opens SearchActivity.
 */
package com.ixvoza.model.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.solnonia.library.widget.loading.BaLoadingView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvoza.R;
import com.ixvoza.model.home.activity.SearchActivity;
import com.ixvoza.model.mine.adapter.AlipyListAdapter;
import com.ixvoza.model.mine.bean.AlipyBean;
import com.ixvoza.model.mine.bean.AlipyListBean;
import com.ixvoza.model.mine.bean.AuthResult;
import com.ixvoza.model.mine.bean.PayResult;
import com.ixvoza.model.mine.presenter.AlipysPresenter;
import com.ixvoza.model.mine.view.AlipyView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.SPUtils;
import com.ixvoza.utils.Ts;
import com.ixvoza.weigit.LoadingHelper;
import com.ixvoza.weigit.LoadingView;
import com.ixvoza.weigit.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class AlipysActivity extends BaseActivity<AlipysPresenter> implements AlipyView, LoadingView.LoadingViewClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.recy_alipy_list)
    RecyclerView recyAlipyList;
    @BindView(R.id.tv_moneyss)
    TextView tvMoneyss;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.reshlayout)
    SmartRefreshLayout reshlayout;
    /**
     * Progress dialog shown while a pay-order request is pending; both setAlipyOnError and
     * setAlipyOnSuccess dismiss it.
     */
    private MyProgressDialog dialog1;
    /**
     * Next page to request on load-more; starts at 1 and becomes the server-reported page plus one
     * after each successful list response.
     */
    private int cur_page = 1;
    /**
     * Backing list handed to the adapter; a pull-to-refresh clears it before page 1 is requested
     * again.
     */
    private List<AlipyListBean.DataBean.ListBean> result = new ArrayList<>();
    private AlipyListAdapter alipyListAdapter;
    /**
     * Value from the "money" intent extra; when it is empty, money1 (the value stored under
     * "money" in SPUtils) is displayed instead.
     */
    private String money;
    private String money1;
    private EditText edtMoney;
    /**
     * Message codes that tell mHandler which kind of result map msg.obj holds.
     */
    private static final int SDK_PAY_FLAG = 8;
    private static final int SDK_AUTH_FLAG = 9;
    /**
     * Request code passed to EasyPermissions when asking for the scan permissions.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;
    private MyProgressDialog dialog;

    /**
     * Created in a field initializer on the main thread, so handleMessage runs on the main looper;
     * the payment thread posts its result here because views may only be touched on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(AlipysActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Re-applies the money-or-money1 display rule; neither field is updated
                        // from the payment result, so the text shows the values already held.
                        if(TextUtils.isEmpty(money)){
                            tvMoneyss.setText("¥" + money1);
                        }else{
                            tvMoneyss.setText("¥" + money);
                        }

                    } else {
                        Toast.makeText(AlipysActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(AlipysActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(AlipysActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Starts the screen without extras, so the amount box starts empty and the display falls back
     * to the stored value; NEW_TASK lets a non-Activity context start it.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, AlipysActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Puts the amount under "moneys", which initView copies into the amount box; "money" is not
     * set here, so the displayed value still comes from SPUtils.
     */
    public static void toActivitys(Context context,String money) {
        Intent intent = new Intent(context, AlipysActivity.class);
        intent.putExtra("moneys",money);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected AlipysPresenter initPresenter() {
        return new AlipysPresenter();
    }

    @Override
    protected void initView() {
        LoadingHelper loadingHelper = new LoadingHelper(getContext());
        loadingHelper.setResultNullVisible(false);
        loadingHelper.setLoadingViewClickListener(this);
        // Attaches the loading view to the refresh layout under key 1 and sets it to LOADING;
        // setAlipyListOnSuccess moves the same key to success.
        bindLoadingView(loadingHelper, reshlayout, 1);
        changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING, 1);
        //1.获取余额的值
        money1 = SPUtils.getString(getContext(), "money");
            // edtMoney is looked up directly rather than through ButterKnife, so activity_alipys
            // must contain edt_money.
            edtMoney = (EditText) findViewById(R.id.edt_money);
            money = getIntent().getStringExtra("money");
            String  money2 = getIntent().getStringExtra("moneys");
            Log.e("新的", "新的" + money2);
            // Prefills only an empty box, e.g. "moneys" = "50" puts 50 in it; a missing extra
            // leaves it empty.
            if(TextUtils.isEmpty(edtMoney.getText().toString())){
                edtMoney.setText(money2);
            }
            if(TextUtils.isEmpty(money)){
                tvMoneyss.setText("¥" + money1);
            }else{
                tvMoneyss.setText("¥" + money);
            }
            // First list request; cur_page is still 1 at this point.
            presenter.setAlipyListData(cur_page);

            //支付
            TextView tvgopay = (TextView) findViewById(R.id.tv_gopay);
            // An empty amount shows a prompt and sends nothing; otherwise a progress dialog is
            // shown and the text goes through Double.parseDouble, so "12.5" is sent as 12.5, while
            // text that is no number, such as ".", closes the dialog and shows the same prompt.
            tvgopay.setOnClickListener(view -> {
                String pay=edtMoney.getText().toString();
                if(TextUtils.isEmpty(pay)){
                    Ts.Show("请输入金额");
                }else{
                    if (dialog1 == null || !dialog1.isShowing()) {
                        dialog1 = new MyProgressDialog(getContext(), R.style.CustomDialog);
                        dialog1.show();
                    }
                    try {
                        presenter.setAlipyData(Double.parseDouble(pay));
                    } catch (NumberFormatException e) {
                        dialog1.dismiss();
                        Ts.Show("请输入金额");
                    }
                }
            });

        ivFinish.setVisibility(View.VISIBLE);
        recyAlipyList.setLayoutManager(new LinearLayoutManager(getContext()));
        alipyListAdapter = new AlipyListAdapter(R.layout.recy_item_mine_alipy_list, result);
        recyAlipyList.setAdapter(alipyListAdapter);
        initresh();
        // Searches on either of the two editor action ids tested or on an Enter key-down;
        // returning false leaves the keyboard's default handling in place.
        edtSearch.setOnEditorActionListener((v, actionId,event) -> {
            if(actionId==EditorInfo.IME_ACTION_SEND||actionId==EditorInfo.IME_ACTION_DONE || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction() )){
                search(edtSearch.getText().toString());
            }
            return false;
        });
    }


    @Override
    public void setAlipyOnError(Exception e) {
        // Closes the dialog opened by the pay button; no message is shown for the failure.
        dialog1.dismiss();
    }

    @Override
    public void setAlipyOnSuccess(String s) {
        dialog1.dismiss();
        Log.e("fsfaaffdsfsfsd",s);
        // Only a response code of 200 starts a payment; any other code just leaves the dialog
        // closed.
        AlipyBean alipyBean = new Gson().fromJson(s, AlipyBean.class);
        int code = alipyBean.getCode();
        Log.e("支付","mMoney" + code );
        if (code == 200) {
            Log.e("支付","mMoney" + code );
            // sdk_params is the order string, passed unchanged to PayTask.payV2.
            String sdk_params = alipyBean.getData().getSdk_params();
            Log.e("sdk_params","sdk_params" +sdk_params );
            // payV2 runs on a new thread so the UI thread is not held while the Alipay flow is
            // open; its result map travels back to mHandler as an SDK_PAY_FLAG message.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(AlipysActivity.this);
                    Map<String, String> result = alipay.payV2(sdk_params, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Re-applies the money-or-money1 display rule each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(TextUtils.isEmpty(money)){
            tvMoneyss.setText("¥" + money1);
        }else{
            tvMoneyss.setText("¥" + money);
        }
    }

    @Override
    public void setAlipyListOnSuccess(String s) {
        // The loading view is set to success before parsing, so it leaves the loading state even
        // when the code is not 200.
        changeLoadingStatus(BaLoadingView.LoadingStatus.LADING_SUCCESS, 1);

        AlipyListBean recordBean = new Gson().fromJson(s, AlipyListBean.class);

        Log.e("充值","充值"+s);
        if (recordBean.getCode() == 200) {
            AlipyListBean.DataBean data = recordBean.getData();
            List<AlipyListBean.DataBean.ListBean> datas = data.getList();
            AlipyListBean.DataBean.PageBean page = data.getPage();
            int i = page.getCur_page();
            // A response reporting cur_page 1 replaces the adapter data, as after a refresh; one
            // reporting 3 appends its rows and sets the next request to page 4.
            if (i == 1)
                alipyListAdapter.setNewData(datas);
            else {
                alipyListAdapter.addData(datas);
            }
            cur_page = i + 1;
        }
    }

    @Override
    public void setAlipyListOnError(Exception e) {
        if (cur_page == 1) {
            changeLoadingStatus(BaLoadingView.LoadingStatus.NET_ERROR, 1);
        }
    }

    @Override
    public void loadingClick(BaLoadingView.LoadingStatus loadingStatus) {
        changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING, 1);
        presenter.setAlipyListData(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alipys;
    }

    @Override
    protected void loadData() {

    }

    private void initresh() {
        // 下拉刷新与上拉加载
        reshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        reshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Pull-down requests page 1; finishRefresh(1000) ends the header animation after one
        // second whether or not the response has arrived. Load-more asks for cur_page.
        reshlayout.setOnRefreshListener(refresh -> {
            result.clear();
            presenter.setAlipyListData(1);
            reshlayout.finishRefresh(1000);
        });
        reshlayout.setOnLoadMoreListener(refreshLayout -> {
            presenter.setAlipyListData(cur_page);
            reshlayout.finishLoadMore(1000);
        });
    }




    /**
     * One handler for three ids, wired up by AlipysActivity_ViewBinding: back closes the screen,
     * the photo icon runs the permission check and then the scan, and title search runs search.
     */
    @OnClick({R.id.iv_finish, R.id.title_search, R.id.iv_photos})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_photos:
                requestPermission();
                break;
            case R.id.title_search:
                search(edtSearch.getText().toString());
                break;
        }
    }

    /**
     * Non-empty text opens SearchActivity with that text and hides the keyboard for edtSearch's
     * window; empty text only shows a prompt.
     */
    private void search(String s) {
        if (!TextUtils.isEmpty(s)) {
            SearchActivity.toActivity(getActivity(), s);
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null)
                manager.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
            manager.hideSoftInputFromWindow(edtSearch.getWindowToken(),0);
        }else if(TextUtils.isEmpty(s)){
            Ts.Show("搜索内容不能为空");
        }
    }

    /**
     * On API 23 and above, scanning starts at once only if the camera is granted; otherwise
     * EasyPermissions prompts the user, and the scan starts once it is granted. Below 23,
     * permissions are granted at install time, so the scan starts directly.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
            if (EasyPermissions.hasPermissions(getActivity(), mPermissionList))
                scanCode();
            else
                EasyPermissions.requestPermissions(this, "扫描二维码需要读取相机权限", REQUEST_CODE_SAVE_IMG, mPermissionList);
        } else {
            scanCode();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        scanCode();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    private void scanCode() {
        // Launches the ZXing scan screen; its result comes back through onActivityResult.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for request codes that are not the scanner's, so other
        // results pass through untouched; non-null contents are used as search text.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null && scanResult.getContents() != null) {
            search(scanResult.getContents());
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and @OnClick listeners through AlipysActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
