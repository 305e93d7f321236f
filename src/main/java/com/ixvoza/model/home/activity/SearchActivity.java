/*
 * Shows search results for a keyword passed in the intent, split into three tabs. Each tab is a
 * SearchFragment that gets the keyword and a sort mode in its arguments. Later searches do not
 * restart the activity, whether they come from the text box, the search button or a scanned code;
 * they post a SearchEvent on the default EventBus for its subscribers. Scanning checks the camera
 * permission through EasyPermissions, then starts a ZXing scan whose contents come back in
 * onActivityResult.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.solnonia.library.base.BaActivity;
import com.ixvoza.R;
import com.ixvoza.event.SearchEvent;
import com.ixvoza.model.home.fragment.SearchFragment;
import com.ixvoza.utils.Ts;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SearchActivity extends BaActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_home_search)
    ImageView ivHomeSearch;
    @BindView(R.id.iv_finish)
    ImageView ivBack;
    @BindView(R.id.search_tabs)
    TabLayout mTabs;
    @BindView(R.id.search_pagers)
    ViewPager mPagers;

    private String keyword;
    /**
     * Tab labels. Their count drives getCount, and their order matches the modes chosen in
     * getItem.
     */
    private String[] titles = {"综合","新品","价格"};

    /**
     * The "s" extra becomes the initial keyword in initView.
     */
    public static void toActivity(Context context,String s){
        Intent intent = new Intent(context,SearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("s",s);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Binding happens here because this class does not override onCreate; every bound field
        // below depends on it.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        mToolLayer.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        // keyword must not be null at this point, since the log lines call length() on it.
        keyword = getIntent().getStringExtra("s");
        Log.e("KewWord", "我是扫码的"+keyword+"长度:"+keyword.length());
        Log.e("KewWord", "我是输入的"+keyword+"长度:"+keyword.length());
        // Searches on IME send or done, or on an Enter key-down; returning false keeps the
        // editor's default handling.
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

        // A limit of 3 keeps every page alive, since there are only three, so switching tabs does
        // not recreate fragments.
        mPagers.setOffscreenPageLimit(3);
        for (String title : titles) {
            mTabs.addTab(mTabs.newTab().setText(title));
        }

        // FragmentPagerAdapter calls getItem only for a position whose fragment the fragment
        // manager does not hold yet. Each tab's arguments therefore carry the keyword as it was at
        // creation, and later searches reach the tabs through SearchEvent.
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            String mode = "";
            @Override
            public Fragment getItem(int position) {
                SearchFragment fragment = new SearchFragment();
                Bundle bundle = new Bundle();
                bundle.putString("keywords",keyword);
                // Position 0 maps to weight_factor, 1 to style_id and 2 to price. Any other
                // position would reuse the mode last stored in the field.
                switch (position){
                    case 0:
                        mode = "weight_factor";
                        break;
                    case 1:
                        mode = "style_id";
                        break;
                    case 2:
                        mode = "price";
                        break;
                }
                bundle.putString("mode",mode);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        };
        mPagers.setAdapter(mAdapter);
        // The tabs added above are rebuilt from getPageTitle, which gives the same titles. With
        // false, the tabs are not rebuilt when the adapter's data changes.
        mTabs.setupWithViewPager(mPagers,false);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_search;
    }

    /**
     * Dispatches the three bound click targets by view id: back, the scan icon, and the search
     * button.
     */
    @OnClick({R.id.iv_finish, R.id.iv_photos, R.id.title_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_photos:
                requestPermission();
                break;
            case R.id.title_search:
                String s = edtSearch.getText().toString();

                search(s);
                break;
        }
    }

    /**
     * Non-empty text is posted as a SearchEvent and the keyboard is hidden; empty text only shows
     * a toast.
     */
    private void search(String s) {
        if (!TextUtils.isEmpty(s)) {
            EventBus.getDefault().post(new SearchEvent(s));
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
            }
            imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
        } else if (TextUtils.isEmpty(s)) {
            Ts.Show("搜索内容不能为空");
        }
    }

    private static final int REQUEST_CODE_SAVE_IMG = 10;

    /**
     * Below API 23 the scan starts at once; otherwise the camera permission is checked first and
     * requested if it is missing.
     */
    private void requestPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {
                    Manifest.permission.CAMERA,
            };

            if (EasyPermissions.hasPermissions(this, perms)) {
                scanCode();
            } else {
                EasyPermissions.requestPermissions(this, "扫描二维码需要读取相机权限", REQUEST_CODE_SAVE_IMG, perms);
            }
        } else {
            scanCode();
        }
    }

    private void scanCode() {
        // 扫描二维码/条码
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.initiateScan();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Scanned contents go through search, so a code is posted as a SearchEvent just like typed
        // text. Results that are not the scanner's, and cancelled scans, give null and are
        // ignored.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            String s = result.getContents();
            search(s);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
