/*
 * Shows a two-tab pager of storage lists and lets the user search goods by typed keywords or by a
 * scanned code. initView builds parallel title and fragment lists, which the inner adapter reads
 * by index. It attaches them to the ViewPager and TabLayout and opens the tab named by the
 * "position" extra. Typed text and scan results both go through search, which opens
 * SearchActivity. The scan icon checks the camera permission on API 23 and later, then
 * starts a ZXing scan whose result returns through onActivityResult.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixvoza.R;
import com.ixvoza.model.home.activity.SearchActivity;
import com.ixvoza.model.mine.fragment.AlreadyFragment;
import com.ixvoza.model.mine.fragment.WaitWarehouseFragment;
import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.Ts;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class StockpilsActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tab_layer)
    TabLayout tabLayer;
    @BindView(R.id.mine_viewpager)
    ViewPager mineViewpager;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    /**
     * Tab titles. Index i must match the fragment at the same index in mfragments, because
     * MyAdapter reads both lists by position.
     */
    private List<String> mtiles;
    private List<Fragment> mfragments;
    /**
     * 储存
     */

    public static void toActivity(Context context) {
        // Defaults to the first tab, index 0.
        toActivity(context,0);
    }
    public static void toActivity(Context context,int position) {
        Intent intent = new Intent(context, StockpilsActivity.class);
        intent.putExtra("position",position);
        // NEW_TASK lets callers start this screen from a non-Activity Context, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        ivFinish.setVisibility(View.VISIBLE);
        mtiles = new ArrayList<>();

        mtiles.add(getBaseContext().getString(R.string.pending_storage));
        mtiles.add(getBaseContext().getString(R.string.has_been_stored));


        mfragments = new ArrayList<>();
        mfragments.add(new WaitWarehouseFragment());
        mfragments.add(new AlreadyFragment());


        mineViewpager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // The limit equals the page count (2 here), so the pager keeps both tab fragments alive
        // instead of destroying the hidden one when the user switches tabs.
        mineViewpager.setOffscreenPageLimit(mfragments.size());
        tabLayer.setupWithViewPager(mineViewpager);
        // Selects the tab to open. For example, toActivity(ctx, 1) opens the AlreadyFragment tab,
        // and a missing extra falls back to tab 0.
        int anInt = getIntent().getIntExtra("position", 0);
        mineViewpager.setCurrentItem(anInt);

        // The listener returns false, so the editor's default action handling still runs after the
        // search is started.
        edtSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // The KeyEvent is null for soft-keyboard actions, hence the null check. Matching only
            // ACTION_DOWN stops a hardware Enter from searching twice, once on key down and once
            // on key up.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                search(edtSearch.getText().toString());
            }
            return false;
        });
    }

    @Override
    protected int getLayoutId() {

        return R.layout.actvity_stockpil;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // StockpilsActivity_ViewBinding, using the window's decor view as the lookup root.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_finish, R.id.title_search, R.id.iv_photos})
    public void onViewClicked(View view) {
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
        }
    }

    /**
     * 搜索
     */
    private void search(String keywords) {
        // Non-empty text opens SearchActivity with that text and hides the keyboard. Empty text
        // only shows a toast saying the search text must not be empty.
        if (!TextUtils.isEmpty(keywords)) {
            SearchActivity.toActivity(getActivity(), keywords);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
        } else if (TextUtils.isEmpty(keywords)) {
            Ts.Show("搜索内容不能为空");
        }
    }

    //权限请求码
    private static final int REQUEST_CODE_SAVE_IMG = 10;


    //请求权限
    private void requestPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Scanning starts at once only if the camera is already granted.
            String[] perms = {Manifest.permission.CAMERA};

            if (EasyPermissions.hasPermissions(getActivity(), perms)) {

                //有权限
                scanCode();
            } else {
                //第二个参数是被拒绝后再次申请该权限的解释
                //第三个参数是请求码
                //第四个参数是要申请的权限
                EasyPermissions.requestPermissions(this, "扫描二维码需要读取相机权限", REQUEST_CODE_SAVE_IMG, perms);

            }
        } else {
            // Below API 23 permissions are granted at install time, so the scan starts directly.
            scanCode();
        }

    }

    //扫描二维码
    @AfterPermissionGranted(REQUEST_CODE_SAVE_IMG)
    private void scanCode() {
        // The integrator is built on this Activity, so the scan result is delivered to this
        // class's onActivityResult.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.initiateScan();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not the scanner's, so
        // unrelated results skip the search. A cancelled scan gives null contents and is ignored,
        // while any other scanned text is searched like typed keywords.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                search(result.getContents());
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Serves fragments and titles from the outer lists by position. Its count follows mfragments,
     * so mtiles must hold at least as many entries.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mfragments.get(position);
        }

        @Override
        public int getCount() {
            return mfragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mtiles.get(position);
        }
    }

}
