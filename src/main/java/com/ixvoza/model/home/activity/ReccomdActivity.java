/*
 * Shows a paged list of recommended items for the tid value passed in the intent, with a search
 * box and a barcode scanner that both hand off to SearchActivity. initView reads tid, sets up the
 * pull-to-refresh layout and the list, shows a progress dialog and asks the presenter for the
 * first page. The presenter answers through setOnReccomdSuccess or setOnReccomdOnError, and both
 * of them dismiss that dialog. cur_page is the shared paging cursor: each successful response sets
 * it to the server's current page plus one, so the next load-more asks for the following page.
 * Scanning checks the camera permission through EasyPermissions, then starts a ZXing scan whose
 * result arrives in onActivityResult.
 */
package com.ixvoza.model.home.activity;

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

import androidx.annotation.NonNull;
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvoza.R;
import com.ixvoza.model.home.adapter.ReccomdAdapter;
import com.ixvoza.model.home.bean.ReccomdBean;
import com.ixvoza.model.home.presenter.ReccomdPersenter;
import com.ixvoza.model.home.view.ReccomdView;
import com.ixvoza.model.mine.activity.OrderDetailsActivity;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.Ts;
import com.ixvoza.weigit.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ReccomdActivity extends BaseActivity<ReccomdPersenter> implements ReccomdView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.recy_reccomd)
    RecyclerView recyReccomd;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    /**
     * Next page to request. It starts at 1 and is replaced after every successful response.
     */
    private int cur_page = 1;
    private ReccomdAdapter reccomdAdapter;
    private String tid;
    /**
     * Holds only the items of the latest response; the adapter keeps the accumulated rows.
     */
    private List<ReccomdBean.DataBean.ListBean> list = new ArrayList<>();
    private MyProgressDialog dialog,dialog1;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
     * activity.
     */
    public static void toActivity(Context context, String tid, String name) {
        Intent intent = new Intent(context, ReccomdActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tid", tid);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }


    @Override
    protected ReccomdPersenter initPresenter() {
        return new ReccomdPersenter();
    }

    @Override
    protected void initView() {
        // tid is passed unchanged to every presenter request, the initial load, refresh and
        // load-more alike.
        tid = getIntent().getStringExtra("tid");
        getIntent().getStringExtra("name");
        ivFinish.setVisibility(View.VISIBLE);
        setSmart();
        recyReccomd.setLayoutManager(new LinearLayoutManager(getContext()));
        reccomdAdapter = new ReccomdAdapter(R.layout.recy_item_home_reccomd);
        recyReccomd.setAdapter(reccomdAdapter);
        // The style_id is read from the adapter's own data, so the position matches the row on
        // screen even after pages have been appended.
        recyReccomd.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                String style_id = reccomdAdapter.getData().get(position).getStyle_id();
                OrderDetailsActivity.toActivity(ReccomdActivity.this.getContext(), style_id);
            }
        });
        // The dialog is created and shown only once; whichever presenter callback fires dismisses
        // it.
        if (dialog1 == null) {
            dialog1 = new MyProgressDialog(getContext(), R.style.CustomDialog);
            dialog1.show();
        }
        // cur_page is still 1 here, so this loads the first page.
        presenter.setReccomdData(cur_page, tid);
        // Searches on IME send or done, or on an Enter key-down. Returning false leaves the
        // editor's default handling of the action in place.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            String s = edtSearch.getText().toString();
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && KeyEvent.ACTION_DOWN == event.getAction())) {
                search(s);
            }
            return false;
        });
    }

    /**
     * Non-empty text opens SearchActivity with that text and hides the keyboard; empty text only
     * shows a toast, and the user stays on this screen.
     */
    private void search(String s) {
        if (!TextUtils.isEmpty(s)) {
            SearchActivity.toActivity(getActivity(), s);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
            }
            imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
        } else if (TextUtils.isEmpty(s)) {
            Ts.Show("搜索内容不能为空");
        }
    }

    /**
     * Refresh requests page 1 and load-more requests cur_page. Both stop their animations after
     * 1000 ms, whenever the response actually arrives.
     */
    private void setSmart() {
        refresh.setRefreshHeader(new ClassicsHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The adapter is cleared before the request, so the page-1 response is appended to
                // an empty list instead of duplicating rows. That response also resets cur_page to
                // 2.
                reccomdAdapter.setNewData(null);
                presenter.setReccomdData(1, tid);
                refresh.finishRefresh(1000);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.setReccomdData(cur_page, tid);
                refresh.finishLoadMore(1000);
            }
        });
    }


    /**
     * Dispatches the three bound click targets by view id: the scan icon, back, and the search
     * button.
     */
    @OnClick({R.id.iv_finish, R.id.iv_photos, R.id.title_search})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_photos:
                requestPermission();
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.title_search:
                search(edtSearch.getText().toString());
                break;
        }
    }


    /**
     * Request code handed to EasyPermissions; onPermissionsGranted receives it but does not check
     * it.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;

    /**
     * Below API 23 there are no runtime permissions, so the scan starts at once.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {
                    Manifest.permission.CAMERA,
            };

            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                scanCode();
            } else {
                // EasyPermissions shows the rationale text when needed and asks for the
                // permission; the outcome comes back through onRequestPermissionsResult.
                EasyPermissions.requestPermissions(this, "扫描需要相机权限", REQUEST_CODE_SAVE_IMG, perms);
            }
        } else {
            scanCode();
        }
    }

    private void scanCode() {
        // 扫描二维码/条码
        IntentIntegrator intentIntegrator = new IntentIntegrator(ReccomdActivity.this);
        intentIntegrator.setOrientationLocked(false);
        intentIntegrator.initiateScan();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        scanCode();
    }

    /**
     * A denial does nothing, and the user can tap the scan icon again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult gives null for request codes that are not the scanner's, and a
        // cancelled scan has null contents, so both cases are skipped.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            String s = result.getContents();
            SearchActivity.toActivity(getContext(), s);
        }
    }

    /**
     * Parses the JSON and changes state only when the code is 200. The page's items are appended,
     * and cur_page becomes the server's page plus one: a response for page 3 sets it to 4.
     */
    @Override
    public void setOnReccomdSuccess(String value) {
        dialog1.dismiss();
        Gson gson = new Gson();
        ReccomdBean reccomdBean = gson.fromJson(value, ReccomdBean.class);
        if (reccomdBean.getCode() == 200) {
            ReccomdBean.DataBean data = reccomdBean.getData();

            list = data.getList();
            cur_page = data.getPage().getCur_page() + 1;
            reccomdAdapter.addData(list);
        }
    }


    /**
     * Dismisses the dialog and logs the error. cur_page is left as it is, so the next load-more
     * asks for the same page again.
     */
    @Override
    public void setOnReccomdOnError(Exception e) {
        dialog1.dismiss();
        Log.e("失败", "失败" + e.getMessage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reccomd;
    }

    /**
     * Loading starts from initView, so this hook has nothing to do.
     */
    @Override
    protected void loadData() {

    }
}
