/*
 * Shows a paged list of commodities for one classification id passed in the Intent, with
 * pull-to-refresh, load-more, text search and QR-code scan search. initView wires up the list and
 * asks CommodityPresenter for page 1. Each reply arrives in getCommodityOnSuccess or
 * getCommodityOnError, which append data, advance cur_page and settle the refresh and load-more
 * states. Search text or a scanned code opens SearchActivity, and tapping an item opens
 * OrderDetailsActivity with that item's style id. Scanning needs the camera permission first,
 * which is requested through EasyPermissions; its grant callback starts the scan.
 */
package com.ixvoza.model.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvoza.R;
import com.ixvoza.model.home.adapter.CommodityAdapter;
import com.ixvoza.model.home.bean.CommodityBean;
import com.ixvoza.model.home.presenter.CommodityPresenter;
import com.ixvoza.model.home.view.CommodityView;
import com.ixvoza.model.mine.activity.OrderDetailsActivity;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.Ts;
import com.ixvoza.weigit.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CommodityActivity extends BaseActivity<CommodityPresenter> implements CommodityView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.recy_commodity)
    RecyclerView recyCommodity;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_home_search)
    ImageView ivHomeSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rel_seach)
    RelativeLayout relSeach;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frame_toolbar)
    FrameLayout frameToolbar;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_photos)
    ImageView ivPhotos;

    /**
     * Holds only the most recently returned page; the adapter keeps the accumulated list.
     */
    private List<CommodityBean.DataBean.ResultBean> result = new ArrayList<>();
    private CommodityAdapter commodityAdapter;
    /**
     * Next page to request: it starts at 1 and becomes the server's current page plus one after
     * each non-empty page.
     */
    private int cur_page = 1;
    /**
     * Classification id from the Intent, sent with every page request, refreshes included.
     */
    private String id;
    private MyProgressDialog dialog;

    /**
     * 跳转到商品列表界面
     */
    public static void toActivity(Context context, String classify_id, String name) {
        Intent intent = new Intent(context, CommodityActivity.class);
        // NEW_TASK allows starting this screen from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", classify_id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected CommodityPresenter initPresenter() {
        return new CommodityPresenter();
    }

    @Override
    protected void initView() {
        ivFinish.setVisibility(View.VISIBLE);
        ivFinish.setOnClickListener((v) -> {
            finish();
        });
        // id may be null if the caller omitted the extra, and it is passed to setCommodityData as
        // it is.
        id = getIntent().getStringExtra("id");
        final String name = getIntent().getStringExtra("name");
        // The name prefills the search box only when it is non-empty.
        if (name != null && !name.isEmpty()) {
            edtSearch.setText(name);
        }
        Log.e("id", "id" + id);
        //初始化refresh
        initRefresh();

        recyCommodity.setLayoutManager(new LinearLayoutManager(getContext()));
        commodityAdapter = new CommodityAdapter(R.layout.recy_item_home_commodity);
        //上拉加载
        commodityAdapter.setEnableLoadMore(true);
        // Requests the next page once the list scrolls within 10 items of its end, instead of
        // waiting until the last item.
        commodityAdapter.setPreLoadNumber(10);
        recyCommodity.setAdapter(commodityAdapter);
        // Load-more sends cur_page, which the success callback has already moved past the last
        // page received.
        commodityAdapter.setOnLoadMoreListener(() -> {
            presenter.setCommodityData(cur_page, id);
        }, recyCommodity);

        recyCommodity.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's accumulated data, not result, which holds only
                // the latest page.
                String style_id = commodityAdapter.getData().get(position).getStyle_id();
                OrderDetailsActivity.toActivity(getActivity(), style_id);
            }
        });

        if (dialog == null) {
            dialog1 = new MyProgressDialog(getContext(), R.style.CustomDialog);
            dialog1.show();
        }
        // First load: cur_page is still 1 here.
        presenter.setCommodityData(cur_page, id);
    }

    private void initRefresh() {
        //下拉刷新
        refresh.setRefreshHeader(new ClassicsHeader(this));
        //关闭上拉加载
        refresh.setEnableLoadMore(false);
        // The lambda reads commodityAdapter only when a refresh happens, so it does not matter
        // that the adapter is created after initRefresh returns.
        refresh.setOnRefreshListener((refreshLayout) -> {
            // Clearing the list before asking for page 1 keeps fresh results from being appended
            // after the old ones; success then sets cur_page back to 2.
            commodityAdapter.setNewData(null);
            presenter.setCommodityData(1, id);
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void getCommodityOnSuccess(String response) {
        dialog1.dismiss();
        CommodityBean commodityBean = new Gson().fromJson(response, CommodityBean.class);
        // Only code 200 counts as success; any other code marks both the refresh and load-more as
        // failed.
        if (commodityBean.getCode() == 200) {

            CommodityBean.DataBean data = commodityBean.getData();
            result = data.getResult();

            CommodityBean.DataBean.PageBean page = data.getPage();
            // Only page-1 replies come from the first load or a refresh, so only they stop the
            // refresh animation.
            if (page.getCur_page() == 1) {
                refresh.finishRefresh();
            }
            // Three cases: an empty page 1 shows the empty layout, an empty later page tells the
            // adapter there is no more data, and anything else is appended. Example: a reply for
            // page 3 with items sets cur_page to 4; a later empty reply for page 4 calls
            // loadMoreEnd and leaves cur_page at 4.
            if (result.isEmpty() && page.getCur_page() == 1) {
                View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, (ViewGroup) recyCommodity.getParent(), false);
                commodityAdapter.setEmptyView(emptyView);
            } else if (result.isEmpty()) {
                commodityAdapter.loadMoreEnd();
            } else {
                // Derived from the page the server reports, not from the local counter.
                cur_page = page.getCur_page() + 1;
                commodityAdapter.addData(result);
                commodityAdapter.loadMoreComplete();
            }
        } else {
            refresh.finishRefresh(false);
            commodityAdapter.loadMoreFail();
        }
    }

    /**
     * Progress dialog created in initView and dismissed by whichever response callback runs.
     */
    private MyProgressDialog dialog1;

    @Override
    public void getCommodityOnError(Exception e) {
        dialog1.dismiss();
        refresh.finishRefresh(false);
        // cur_page does not move on failure, so a retried load-more asks for the same page again.
        commodityAdapter.loadMoreFail();
    }


    /**
     * ButterKnife routes clicks on these three views here.
     */
    @OnClick({R.id.title_search, R.id.iv_photos, R.id.edt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_search:
                search(edtSearch.getText().toString());
                break;
            case R.id.iv_photos:
                requestPermission();
                break;
            case R.id.edt_search:
                // The keyboard-action listener is installed only when the box is tapped, so
                // searching from the keyboard works only after one tap; each further tap installs
                // the same listener again.
                edtSearch.setOnEditorActionListener((v, actionId, event) -> {
                    String content = edtSearch.getText().toString();
                    // Empty text shows a toast instead of searching; the keyboard is hidden either
                    // way, and returning false leaves the action unconsumed.
                    if (TextUtils.isEmpty(content)) {
                        Ts.Show("搜索内容不能为空");
                    } else {
                        SearchActivity.toActivity(getContext(), content);
                    }
                    InputMethodManager inputManager = (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(edtSearch.getWindowToken(),
                                0);
                    }
                    inputManager.hideSoftInputFromWindow(edtSearch.getWindowToken(),
                            0);
                    return false;
                });
                break;
        }
    }

    /**
     * Opens SearchActivity with non-empty text and hides the keyboard; empty text only shows a
     * toast.
     */
    private void search(String content) {
        if (!TextUtils.isEmpty(content)) {
            SearchActivity.toActivity(getActivity(), content);
            InputMethodManager inputManager = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(edtSearch.getWindowToken(),
                        0);
            }
            inputManager.hideSoftInputFromWindow(edtSearch.getWindowToken(),
                    0);
        } else if (TextUtils.isEmpty(content)) {
            Ts.Show("搜索内容不能为空");
        }
    }

    /**
     * Request code for the camera permission request; EasyPermissions passes it back to the
     * callbacks, which do not check it.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;

    private void requestPermission() {
        // Before Android 6.0, permissions are granted at install time, so scanning starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.CAMERA};
            // If the permission is missing, the request shows the rationale; the answer comes back
            // through onRequestPermissionsResult.
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                scanCode();
            } else {
                EasyPermissions.requestPermissions(CommodityActivity.this, "扫描二维码需要读取相机权限", REQUEST_CODE_SAVE_IMG, perms);
            }
        } else {
            scanCode();
        }

    }

    private void scanCode() {
        IntentIntegrator intentIntegrator = new IntentIntegrator(this); //扫描结果通过本activity的onActivityResult返回
        intentIntegrator.setOrientationLocked(false);  //不锁定扫描方向

        //启动扫描
        intentIntegrator.initiateScan();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A granted camera request leads straight to scanning.
        scanCode();
    }

    /**
     * Denial does nothing, so tapping the photo icon asks again next time.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取扫描结果
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for results that are not from the scanner; a cancelled
        // scan gives a result with null contents, which is ignored.
        if (result != null) {
            if (result.getContents() != null) {
                //用扫描到的内容搜索
                SearchActivity.toActivity(getContext(), result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler of this activity to its window's
        // views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource supplied to BaseActivity for this screen.
        return R.layout.activity_commodity;
    }

}
