/*
 * Hosts a two-tab pager, with the featured feed first and the attention feed second, under a
 * toolbar with a search box and a scan button. Text typed in the box and a code scanned with ZXing
 * both open the search screen with that text. Moving to the second tab without a stored login
 * token opens the login screen and snaps back to the first tab. The camera permission is checked
 * before each scan, and the scan result returns through onActivityResult.
 */
package com.ixvoza.model.pic.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixvoza.R;
import com.ixvoza.model.home.activity.SearchActivity;
import com.ixvoza.model.login.activity.LoginActivity;
import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.model.mvp.fragment.BaseFragment;
import com.ixvoza.utils.SPUtils;
import com.ixvoza.utils.Ts;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PhotoAlbumFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_home_search)
    ImageView ivHomeSearch;
    @BindView(R.id.iv_photos)
    ImageView ivPhotos;
    @BindView(R.id.rel_seach)
    RelativeLayout relSeach;
    @BindView(R.id.frame_toolbar)
    FrameLayout frameToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tab_layer)
    TabLayout tabLayer;
    @BindView(R.id.mine_viewpager)
    ViewPager mineViewpager;

    private String toast;
    private List<String> titles;
    private List<Fragment> fragmentList;
    /**
     * Request code for the camera permission request.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_album;
    }

    @Override
    protected void loadData() {
        // Keyboard send or done, or an Enter key-down, submits the search; returning false keeps
        // the editor's default handling.
        edtSearch.setOnEditorActionListener((v, actionId, kEvent) -> {
            String key = edtSearch.getText().toString();
            if(actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || ((kEvent != null) && (KeyEvent.KEYCODE_ENTER == kEvent.getKeyCode()) && (KeyEvent.ACTION_DOWN == kEvent.getAction()))){
                search(key);
            }
            return false;
        });
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Titles are added in the same order as fragmentList, because MyAdapter indexes both lists
        // by the same position.
        titles = new ArrayList<>();
        titles.add(getActivity().getBaseContext().getString(com.ixvoza.R.string.featured));
        titles.add(getActivity().getBaseContext().getString(com.ixvoza.R.string.attention));

        fragmentList = new ArrayList<>();
        fragmentList.add(new FeaturedFragment());
        fragmentList.add(new AttentionFragment());

        mineViewpager.setAdapter(new MyAdapter(getChildFragmentManager()));
        // The offscreen limit equals the tab count, so neither page is torn down while the other
        // is shown.
        mineViewpager.setOffscreenPageLimit(fragmentList.size());

        tabLayer.setupWithViewPager(mineViewpager);

        mineViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Tab 1 is the attention feed; without a token the login screen opens and the
                // pager jumps back to tab 0 without animation.
                if (i==1){
                    if (TextUtils.isEmpty(SPUtils.getString(getContext(),"token"))){
                        LoginActivity.toActivity(getContext());
                        mineViewpager.setCurrentItem(0,false);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @OnClick({R.id.iv_photos, R.id.title_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photos:
                requestPermission();
                break;
            case R.id.title_search:
                String key = edtSearch.getText().toString();
                search(key);
                break;
        }
    }

    private void search(String key) {
        // Non-empty text opens the search screen and hides the soft keyboard; empty text only
        // shows a prompt.
        if(!TextUtils.isEmpty(key)){
            SearchActivity.toActivity(getActivity(),key);
            InputMethodManager inputMethodManager=  (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(edtSearch.getWindowToken(),0);
            }
            inputMethodManager.hideSoftInputFromWindow(edtSearch.getWindowToken(),0);
        }else if(TextUtils.isEmpty(key)){
            Ts.Show("搜索内容不能为空");
        }
    }

    /**
     * 权限申请
     */
    private void requestPermission() {
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Scanning needs only the camera permission.
            String[] perms = {Manifest.permission.CAMERA};
            //如果已经拥有该权限,直接扫码
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                scanCode();
            } else {
                EasyPermissions.requestPermissions(this, "扫描需要相机权限", REQUEST_CODE_SAVE_IMG, perms);
            }
        } else {
            scanCode();
        }
    }

    /**
     * 扫码，调出相机
     */
    private void scanCode() {
        // Starts ZXing's scanner for this fragment, so its result comes back to this fragment's
        // onActivityResult.
        IntentIntegrator.forSupportFragment(this).initiateScan();
    }


    /**
     * Serves pages and tab titles from the outer lists by position; FragmentPagerAdapter keeps the
     * fragments it creates in the given FragmentManager.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that are not the scanner's, and
        // contents are null when the scan is cancelled, so only an actual code opens the search.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null && intentResult.getContents() != null) {
            String code = intentResult.getContents();
            SearchActivity.toActivity(getContext(),code);
        }
    }

}
