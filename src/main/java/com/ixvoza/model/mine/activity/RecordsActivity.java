/*
 * Lists the user's records vertically and opens order details when a row is tapped. A search box
 * and a QR scanner both feed the same search. On start, setrefresh sends the first records request
 * while the LoadingHelper shows the loading state. setRecordsOnSuccess or setRecordsOnError then
 * switch that state to success or network error, and tapping the loading view retries. Text from
 * the keyboard action, the search title or a scan result all go through search, which opens
 * SearchActivity. The scan button first checks runtime permissions, then launches a ZXing scan
 * whose result returns in onActivityResult.
 */
package com.ixvoza.model.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.solnonia.library.widget.loading.BaLoadingView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvoza.R;
import com.ixvoza.model.home.activity.SearchActivity;
import com.ixvoza.model.mine.adapter.RecordsAdapter;
import com.ixvoza.model.mine.bean.RecordsBean;
import com.ixvoza.model.mine.presenter.RecordsPresenter;
import com.ixvoza.model.mine.view.RecordsView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.Ts;
import com.ixvoza.weigit.LoadingHelper;
import com.ixvoza.weigit.LoadingView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class RecordsActivity extends BaseActivity<RecordsPresenter> implements RecordsView, LoadingView.LoadingViewClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recy_records)
    RecyclerView recyRecords;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frame_toolbar)
    FrameLayout frameToolbar;
    //声明变量


    private List<RecordsBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * 权限管理
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, RecordsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_records;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected RecordsPresenter initPresenter() {
        return new RecordsPresenter();
    }

    @Override
    protected void initView() {
        setrefresh();
        LoadingHelper loadingHelper = new LoadingHelper(this);
        // The key 1 is used here and in every changeLoadingStatus call, which ties those calls to
        // this helper and the refresh layout.
        loadingHelper.setResultNullVisible(false);//不显示结果为null的排版，不设置默认显示
        loadingHelper.setLoadingViewClickListener(this);//点击事件
        bindLoadingView(loadingHelper, refresh, 1);
        changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING, 1);

        ivFinish.setVisibility(View.VISIBLE);
        ivFinish.setOnClickListener(view -> {
            finish();
        });
        //设置按钮点击事件
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            //发送键、完成键与回车键
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null
                    && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && KeyEvent.ACTION_DOWN == event.getAction())) {
                // Reached for the Send or Done IME action or a hardware Enter key-down. Key-up
                // events are skipped, so one Enter press searches once.
                search(edtSearch.getText().toString());
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });

    }

    private void setrefresh() {
        // Sends the first records request; the reply arrives in setRecordsOnSuccess or
        // setRecordsOnError.
        presenter.setRecordsListData();
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setOnRefreshListener(refreshLayout -> {
            //TODO 刷新
            refresh.finishRefresh(1000);
        });

    }

    @Override
    public void setRecordsOnSuccess(String json) {
        Gson gson = new Gson();
        RecordsBean recordsBean = gson.fromJson(json, RecordsBean.class);
        // Any other code shows the error view, whose tap asks again.
        if (recordsBean.getCode() == 200) {
            changeLoadingStatus(BaLoadingView.LoadingStatus.LADING_SUCCESS, 1);
            // The list field is replaced by each successful reply. The click listener reads this
            // field, so taps index into the latest list.
            list = recordsBean.getData().getList();
            recyRecords.setLayoutManager(new LinearLayoutManager(getContext()));
            RecordsAdapter recordsAdapter = new RecordsAdapter(R.layout.recy_item_mine_records, list);
            recyRecords.setAdapter(recordsAdapter);
            // Opens order details for the tapped row, passing that row's style_id.
            recyRecords.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    String style_id = list.get(position).getStyle_id();
                    OrderDetailsActivity.toActivity(getContext(),style_id);
                }
            });

        } else {
            changeLoadingStatus(BaLoadingView.LoadingStatus.NET_ERROR, 1);
        }


    }

    @Override
    public void setRecordsOnError(Exception e) {
        changeLoadingStatus(BaLoadingView.LoadingStatus.NET_ERROR, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    //点击事件
    @OnClick({R.id.iv_finish, R.id.title_search, R.id.iv_photos})
    public void onViewClicked(View view) {
        // Tells apart the three clicks wired in the ViewBinding by view id.
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.title_search:
                search(edtSearch.getText().toString());
                break;
            case R.id.iv_photos:
                requestPermission();
                break;
            default:
                break;
        }
    }
    //加载页面
    @Override
    public void loadingClick(BaLoadingView.LoadingStatus status) {
        // Tapping the loading or error view shows loading again and repeats the records request.
        changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING, 1);
        presenter.setRecordsListData();
    }

    //搜索功能
    private void search(String content) {
        // Empty or null text only shows a toast. Non-empty text opens SearchActivity and then
        // hides the keyboard for the search box.
        if (!TextUtils.isEmpty(content)) {
            SearchActivity.toActivity(getActivity(), content);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                //edt为输入框，可替换
                imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
            }
            imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);//隐藏软件盘
        } else if (TextUtils.isEmpty(content)) {
            Ts.Show("搜索内容不能为空");
        }

    }

    //权限管理
    private void requestPermission() {
        // Below API 23, permissions are granted at install, so the scan starts directly.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.CAMERA};

            // Scans only when the camera is already granted. Otherwise EasyPermissions shows the
            // rationale and asks for it, using REQUEST_CODE_SAVE_IMG as the request code, and the
            // scan starts once it is granted.
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                scanCode();
            } else {
                EasyPermissions.requestPermissions(this, "扫描二维码需要读取相机权限", REQUEST_CODE_SAVE_IMG, perms);
            }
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
        // IntentIntegrator starts a ZXing scan activity, and its result comes back through
        // onActivityResult.
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // parseActivityResult returns null for results not produced by the scanner, and
        // getContents is null when the scan was cancelled. Only decoded text reaches search.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            if (scanResult.getContents() != null) {
                search(scanResult.getContents());
            }
        }
        // The call is passed on afterwards so results for other request codes still reach the base
        // class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
