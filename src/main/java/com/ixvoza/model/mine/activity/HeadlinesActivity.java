/*
 * Shows a paged list of headline entries loaded through HeadLinesPresenter, with pull-to-refresh,
 * load-more, a search box and a QR-code scanner. initView sets up the loading overlay, the list
 * and the listeners, then requests page cur_page. The presenter answers through HeadLinesOnSuccess
 * or HeadLinesOnError, which parse the JSON and then replace or append rows. cur_page is shared by
 * every request path: each success sets it to the returned page plus one. Search text, whether
 * typed or scanned, goes to SearchActivity; scanning first checks the camera permission through
 * EasyPermissions and then starts a ZXing scan whose result comes back in onActivityResult.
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
import android.widget.ImageView;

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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvoza.R;
import com.ixvoza.model.home.activity.SearchActivity;
import com.ixvoza.model.mine.adapter.HeadLinesAdapter;
import com.ixvoza.model.mine.bean.HeadLinesBeann;
import com.ixvoza.model.mine.presenter.HeadLinesPresenter;
import com.ixvoza.model.mine.view.HeadLinesView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.Ts;
import com.ixvoza.weigit.LoadingHelper;
import com.ixvoza.weigit.LoadingView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 行业资讯
 */
public class HeadlinesActivity extends BaseActivity<HeadLinesPresenter>
        implements HeadLinesView, LoadingView.LoadingViewClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.recy_headlins)
    RecyclerView recyHeadlins;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.edt_search)
    EditText edtSearch;

    private HeadLinesAdapter headLinesAdapter;

    @BindView(R.id.iv_finish)
    ImageView ivFinish;

    /**
     * Holds only the rows of the latest response; the adapter keeps the rows that have built up on
     * screen.
     */
    private List<HeadLinesBeann.DataBean.ListBean> list = new ArrayList<>();
    /**
     * This is the next page to request. It starts at 1, and after a success it is the server's
     * current page plus one.
     */
    private int cur_page = 1;

    /**
     * 扫码权限请求码
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, HeadlinesActivity.class);
        // The NEW_TASK flag lets this start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected HeadLinesPresenter initPresenter() {
        return new HeadLinesPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_headlines;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        ivFinish.setVisibility(View.VISIBLE);
        initrefresh();
        LoadingHelper loadingHelper = new LoadingHelper(getContext());
        loadingHelper.setResultNullVisible(false);
        loadingHelper.setLoadingViewClickListener(this);
        // The overlay is bound over the refresh layout with the 1 that every changeLoadingStatus
        // call here also passes.
        bindLoadingView(loadingHelper, refresh,  1);
        changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING, 1);
        recyHeadlins.setLayoutManager(new LinearLayoutManager(getContext()));
        headLinesAdapter = new HeadLinesAdapter(R.layout.recy_item_mine_head_lins);
        recyHeadlins.setAdapter(headLinesAdapter);

        recyHeadlins.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is read from the adapter's data, because the list field holds
                // only the last page.
                String content = headLinesAdapter.getData().get(position).getContent();
                HeadLinesDeStailActivity.toActivity(getContext(), content);
            }
        });
        // This is the first request; its result arrives in HeadLinesOnSuccess or HeadLinesOnError.
        presenter.setHeadLinesData(cur_page);
        edtSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Reacts to Done, Send, or an Enter key-down. Returning false still lets the editor
            // run its default action.
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_SEND ||
                    (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                //处理事件
                String ss = edtSearch.getText().toString();
                search(ss);
            }
            return false;
        });
    }

    private void initrefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setOnRefreshListener(refreshLayout -> {//刷新
            // Refresh always asks for page 1, so on success cur_page becomes 2 and the rows are
            // replaced. finishRefresh(1000) ends the header animation after the delay whether or
            // not the response has arrived.
            presenter.setHeadLinesData(1);
            refresh.finishRefresh(1000);
        });

        refresh.setOnLoadMoreListener(refreshLayout -> {//加载更多
            // Asks for cur_page, which is the page after the last one received; for example, after
            // page 3 loads, cur_page is 4.
            presenter.setHeadLinesData(cur_page);
            refreshLayout.finishLoadMore(1000);
        });


    }

    @Override
    public void HeadLinesOnSuccess(String data) {
        // The overlay switches to success before parsing, so a non-200 code still hides the
        // loading state and leaves the rows unchanged.
        changeLoadingStatus(BaLoadingView.LoadingStatus.LADING_SUCCESS, 1);
        HeadLinesBeann headLinesBeann = new Gson().fromJson(data, HeadLinesBeann.class);
        if (headLinesBeann.getCode() == 200) {
            HeadLinesBeann.DataBean result = headLinesBeann.getData();
            list = result.getList();
            // Example: a response for page 1 sets cur_page to 2, so the rows are replaced; a
            // response for page 2 sets it to 3, so the rows are appended.
            cur_page = result.getPage().getCur_page()+1;
            if (cur_page == 2) headLinesAdapter.setNewData(list); // page 1 (refresh, retry) replaces the rows
            else headLinesAdapter.addData(list);

        }
    }

    @Override
    public void HeadLinesOnError(Exception e) {
        // cur_page stays 1 until the first success, so the error overlay shows only when nothing
        // has loaded yet; later failures leave the shown rows as they are.
        if (cur_page==1){
            changeLoadingStatus(BaLoadingView.LoadingStatus.NET_ERROR, 1);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.iv_finish, R.id.title_search, R.id.iv_photos})
    public void onViewClicked(View view) {
        // Three views share one handler, and the view id chooses the action.
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.title_search:
                //处理事件
                String ss = edtSearch.getText().toString();
                search(ss);
                break;
            case R.id.iv_photos:
                requestPermission();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadingClick(BaLoadingView.LoadingStatus status) {
        // Retry from the overlay shows loading again and asks for page 1, as refresh does.
        changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING, 1);
        presenter.setHeadLinesData(1);
    }

    private void search(String ss) {
        // TextUtils.isEmpty treats null as empty. Empty text only shows a message; other text
        // opens SearchActivity with it and hides the keyboard.
        if (!TextUtils.isEmpty(ss)) {
            SearchActivity.toActivity(getActivity(), ss);
            InputMethodManager imm = (InputMethodManager) (getContext().getSystemService(Context.INPUT_METHOD_SERVICE)); //强制隐藏键盘
            if (imm != null) {
                imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
            }
            imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0); //强制隐藏键盘
        } else if (TextUtils.isEmpty(ss)) {
            Ts.Show("搜索内容不能为空");
        }
    }


    /**
     * 判断是否有相机的权限
     */
    private void requestPermission() {
        // Below Android 6.0 the camera permission is granted at install time, so the scan starts
        // at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.CAMERA};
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
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // requestCode is not checked, so any permission granted here starts a scan.
        scanCode();
    }

    /**
     * A denial changes nothing on screen, and no scan starts.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * 启动二维码扫描
     */
    private void scanCode() {
        new IntentIntegrator(this).initiateScan();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not the scanner's, so other
        // results go on to super unchanged. Contents are null when the scan is cancelled.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {//获取扫码结果
            if (scanResult.getContents() != null) {
                String message = scanResult.getContents();
                // Scanned text goes through the same search path as typed text, including the
                // empty check.
                search(message);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
