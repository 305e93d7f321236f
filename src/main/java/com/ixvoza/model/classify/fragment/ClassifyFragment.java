/*
 * Category screen with a left list of top-level categories, a right child fragment for the
 * selected one, a search box and a scan button. On start it asks the presenter for category JSON.
 * On a 200 code it installs a new ClassifyRightFragment, checks the first category and sends its
 * name and id to that fragment. Each later selection moves the check flag and reloads the right
 * pane. Typed search text and scanned codes both open SearchActivity. Scanning passes a camera
 * permission check before the ZXing scanner starts, and the result returns through
 * onActivityResult.
 */
package com.ixvoza.model.classify.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixvoza.R;
import com.ixvoza.model.classify.adapter.LeftAdapter;
import com.ixvoza.model.classify.bean.ClassifyBean;
import com.ixvoza.model.classify.presenter.ClassifyPersenter;
import com.ixvoza.model.classify.view.ClassifyView;
import com.ixvoza.model.home.activity.SearchActivity;
import com.ixvoza.model.mvp.fragment.BaseFragment;
import com.ixvoza.utils.Ts;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ClassifyFragment extends BaseFragment<ClassifyPersenter> implements ClassifyView, EasyPermissions.PermissionCallbacks {
    /**
     * Request code given to EasyPermissions for the camera request. The granted callback ignores
     * the code and always starts a scan.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;
    private ClassifyRightFragment instance;
    @BindView(R.id.classify_list)
    RecyclerView classifyList;
    @BindView(R.id.classify_content)
    FrameLayout classifyContent;
    /**
     * Index of the checked category in the left list. It is -1 until data arrives and afterwards
     * matches the bean whose ischeck is true.
     */
    private int lastPosition = -1;
    @BindView(R.id.iv_home_search)
    ImageView ivHomeSearch;
    @BindView(R.id.edt_search)
    TextView edtSearch;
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
    private String toast;

    @Override
    protected ClassifyPersenter initPresenter() {
        return new ClassifyPersenter();
    }

    @Override
    protected void initView() {
        presenter.setClassifyData();
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void setClassifyOnSuccess(String json) {
        Log.e("分类", "分类" + json);
        ClassifyBean classifyBean = new Gson().fromJson(json, ClassifyBean.class);
        // Any other code leaves both panes empty and installs no click handling.
        if (classifyBean.getCode() == 200) {
            instance = ClassifyRightFragment.getInstance();
            // commitNow applies the replace immediately instead of on a later pass, so the child
            // is already added when it receives the title and id below.
            getChildFragmentManager().beginTransaction().replace(R.id.classify_content, instance).commitNowAllowingStateLoss();

            List<ClassifyBean.DataBean> data = classifyBean.getData();
            // For a null or empty list, lastPosition stays at -1 and the right pane gets nothing,
            // but the adapter is still set.
            if (data != null && data.size() > 0) {
                lastPosition = 0;
                data.get(0).setIscheck(true);
                instance.setTitle(data.get(0).getName());
                instance.setParentClassify(data.get(0).getId());
            }
            classifyList.setLayoutManager(new LinearLayoutManager(getContext()));
            LeftAdapter adapter = new LeftAdapter(R.layout.recy_item_classify_left,data);
            classifyList.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // Re-tapping the checked row returns early, so the right pane is not reloaded.
                if (lastPosition == position) {//选中是上次，不做处理
                    return;
                }
                // Example: moving from row 0 to row 2 unchecks bean 0, checks bean 2, reloads the
                // right pane with bean 2's id, and sets lastPosition to 2.
                ClassifyBean.DataBean lastData = (ClassifyBean.DataBean) adapter1.getData().get(lastPosition);
                ClassifyBean.DataBean nowData = (ClassifyBean.DataBean) adapter1.getData().get(position);

                if (lastData != null) {
                    lastData.setIscheck(false);
                }
                if (nowData != null) {
                    instance.setTitle(nowData.getName());
                    instance.setParentClassify(nowData.getId());
                    nowData.setIscheck(true);
                }

                lastPosition = position;
                // A full refresh repaints both the old and new rows with their new colours.
                adapter1.notifyDataSetChanged();
            });
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void setClassifyOnError(Exception e) {

    }

    @OnClick({R.id.title_search, R.id.edt_search, R.id.iv_photos})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_search:
                // Tapping the field only installs the keyboard action handler; the search runs
                // when that action fires. Returning false lets the default action handling
                // continue.
                edtSearch.setOnEditorActionListener((v, i, keyEvent) -> {
                    search(edtSearch.getText().toString());
                    return false;
                });
                break;
            case R.id.title_search:
                search(edtSearch.getText().toString());
                break;
            case R.id.iv_photos:
                requestPermission();
                break;
        }
    }
    //EdoitText的搜索键，点击搜索
    private void search(String name) {

    //搜索跳转
        if (!TextUtils.isEmpty(name)) {
            // Whitespace-only text counts as non-empty here, because TextUtils.isEmpty checks only
            // for null or zero length.
            SearchActivity.toActivity(getActivity(), name);
            //收起键盘
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
            }
            manager.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);//强制隐藏输入法
        } else if (TextUtils.isEmpty(name)) {
            // Empty text never navigates; it only shows this toast.
            Ts.Show("搜索内容不能为空");
        }
    }
    //请求扫一扫权限
    private void requestPermission() {
        // Runtime permissions exist only from API 23. Below that the camera is granted at install,
        // so scanning starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断权限，如果没有权限，则获取权限
            String[] perms = {Manifest.permission.CAMERA};
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                scanCode();

            } else {
                // Shows the rationale text and asks for the camera. The answer arrives in
                // onRequestPermissionsResult.
                EasyPermissions.requestPermissions(this,
                        "扫描需要相机权限", REQUEST_CODE_SAVE_IMG, perms);
            }
        } else {
            scanCode();

        }
    }
    //扫码
    private void scanCode(){
        // forSupportFragment routes the scan result back to this fragment's onActivityResult
        // instead of the activity's.
        IntentIntegrator.forSupportFragment(this)
                .initiateScan(); // 初始化扫描
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant starts the scan straight away; a denial does nothing.
        scanCode();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * 获取扫码结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not the scanner's, so other
        // results are ignored here.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // A cancelled scan yields null contents and leads nowhere.
            if (result.getContents() != null) {//扫描结果不为空
                String contents = result.getContents();//扫描结果
                Log.e("我是扫描", "我是扫描" + contents);
                SearchActivity.toActivity(getContext(), contents);//跳转搜索界面
            }
        }
    }


}
