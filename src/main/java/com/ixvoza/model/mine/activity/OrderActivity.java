/*
 * Shows an order list split into four status tabs and offers search by typed text or by a scanned
 * QR code. initView builds a title list and a fragment list that line up by index, and MyAdapter
 * serves both to a ViewPager that is linked to a TabLayout. The optional "position" extra chooses
 * the tab shown first. Typed text, the search button and scan results all go through search, which
 * opens SearchActivity. Scanning first checks runtime permissions, then starts the ZXing scanner,
 * whose result comes back in onActivityResult.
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
import com.ixvoza.model.mine.fragment.CarryOutFragment;
import com.ixvoza.model.mine.fragment.WaitPayFragment;
import com.ixvoza.model.mine.fragment.WaitReceiptFragment;
import com.ixvoza.model.mine.fragment.WaitShipFragment;
import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.Ts;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class OrderActivity extends BaseActivity {
    @BindView(R.id.tab_layer)
    TabLayout mTabLayer;
    @BindView(R.id.mine_viewpager)
    ViewPager mOrderPager;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    /**
     * Tab titles, read by index in getPageTitle, so entry i must describe fragment i in mfragments
     * and both lists must be the same length.
     */
    private List<String> mtitles;
    private List<Fragment> mfragments;
    /**
     * Request code passed to EasyPermissions when asking for camera access before a
     * scan.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;
    public static void toActivity(Context context){
        Intent intent = new Intent(context,OrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * The int goes in the "position" extra and picks the starting tab: 0 pay, 1 ship, 2 receipt, 3
     * done; for example toActivity(ctx, 2) opens the receipt tab.
     */
    public static void toActivity(Context context,int i){
        Intent intent = new Intent(context,OrderActivity.class);
        intent.putExtra("position",i);
        context.startActivity(intent);
    }
    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ivFinish.setVisibility(View.VISIBLE);
        // Defaults to 0 when the extra is absent, so the one-argument toActivity opens the first
        // tab.
        int position = getIntent().getIntExtra("position",0);
        //设置标题数据
        mtitles = new ArrayList<>();
        mtitles.add(getBaseContext().getString(R.string.wait_pay));
        mtitles.add(getBaseContext().getString(R.string.wait_ship));
        mtitles.add(getBaseContext().getString(R.string.wait_receipt));
        mtitles.add(getBaseContext().getString(R.string.carry_out));
        //设置viewpager数据
        mfragments = new ArrayList<>();
        mfragments.add(new WaitPayFragment());
        mfragments.add(new WaitShipFragment());
        mfragments.add(new WaitReceiptFragment());
        mfragments.add(new CarryOutFragment());

        //绑定适配器
        mOrderPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Any value outside 0–3 matches no branch, so the pager stays on its initial page 0.
        if(position==0){
            mOrderPager.setCurrentItem(0);
        }else if(position==1){
            mOrderPager.setCurrentItem(1);
        }else if(position==2){
            mOrderPager.setCurrentItem(2);
        }else if(position==3){
            mOrderPager.setCurrentItem(3);
        }
        //设置缓存的页数
       mOrderPager.setOffscreenPageLimit(mfragments.size());
        //绑定TabLayer和ViewPager
        mTabLayer.setupWithViewPager(mOrderPager);
        // Searches on the keyboard's send or done action, or on a hardware Enter key-down; the
        // matching key-up fails the ACTION_DOWN test, so one key press searches once. Returning
        // false leaves the editor's default handling in place.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId== EditorInfo.IME_ACTION_SEND
                    || actionId== EditorInfo.IME_ACTION_DONE
                    ||(event!= null && KeyEvent.KEYCODE_ENTER==event.getKeyCode()
                    && KeyEvent.ACTION_DOWN==event.getAction())) {
                search(edtSearch.getText().toString());
            }
                return false;
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // OrderActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    //适配器
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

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
            return mtitles.get(position);
        }
    }

    /**
     * One handler for three views, chosen by view id; title_search uses the text that is in the
     * box at click time.
     */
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
            default:
                break;
        }
    }
    /**
     * An empty key only shows a toast. Any other key opens SearchActivity with that key and hides
     * the soft keyboard for the search box.
     */
    private void search(String key) {
        if (!TextUtils.isEmpty(key)) {
            SearchActivity.toActivity(getActivity(), key);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
            }
            imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
        } else {
            if (TextUtils.isEmpty(key)) {
                Ts.Show("搜索内容不能为空");
            }
        }
    }
    /**
     * Below Android M there are no runtime permissions, so the scan starts at once. On M and
     * above, the camera must be granted; if it is missing, only the request is made here, and the
     * scan starts once the user grants it.
     */
    private void requestPermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] params = {Manifest.permission.CAMERA};
            if (EasyPermissions.hasPermissions(getActivity(), params)) {
                scanCode();
            } else {
                EasyPermissions.requestPermissions(this, "扫描二维码需要读取相机权限", REQUEST_CODE_SAVE_IMG, params);
            }
        } else {
            scanCode();
        }
    }

    /**
     * initiateScan starts the scanner for a result, which arrives in onActivityResult below.
     */
    @AfterPermissionGranted(REQUEST_CODE_SAVE_IMG)
    private void scanCode() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.initiateScan();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 二维码识别结果返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that don't belong to the scanner, and
        // getContents is null when the scan was cancelled; both cases skip the search.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null && scanResult.getContents() != null) {
            search(scanResult.getContents());
        }
        // Called in every case, so results for other request codes still get their default
        // handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
