/*
 * Starts a ZXing barcode scan when tv_sao is tapped and shows the scanned text, or a cancel
 * notice, in a toast. The tap goes through requestPermission, which on API 23 and later checks
 * the camera permission before scanCode starts the scan. The scanner's answer returns
 * through onActivityResult.
 */
package com.ixvoza.model.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixvoza.R;
import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.model.mvp.activity.BaseActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class TextZingActivity extends BaseActivity {
    @BindView(R.id.tv_sao)
    TextView tvSao;


    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_a;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_sao)
    public void onViewClicked() {
        requestPermission();
    }

    //权限请求码
    private static final int REQUEST_CODE_SAVE_IMG = 10;


    //请求权限
    private void requestPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The camera must already be granted for the scan to start immediately. Otherwise only
            // the permission request is made, and the scan starts once it is granted.
            String[] perms = {Manifest.permission.CAMERA};

            if (EasyPermissions.hasPermissions(getActivity(), perms)) {

                //有权限
                scanCode();
            } else {
                //第二个参数是被拒绝后再次申请该权限的解释
                //第三个参数是请求码
                //第四个参数是要申请的权限
                EasyPermissions.requestPermissions(this, "保存图片需要读取sd卡的权限", REQUEST_CODE_SAVE_IMG, perms);

            }
        } else {
            // Before API 23 permissions come with installation, so the scan starts directly.
            scanCode();
        }

    }

    @AfterPermissionGranted(REQUEST_CODE_SAVE_IMG)
    private void scanCode() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        // An unlocked orientation lets the scanner screen follow device rotation.
        integrator.setOrientationLocked(false);
        integrator.initiateScan();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private static final int REQUEST_CODE = 10;
    private static final int REQUEST_CODE_SCAN = 101;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result means the request code is not the scanner's. Null contents means the user
        // left the scanner without a code.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Scanned: " + result.getContents(), Toast.LENGTH_LONG).show();
            }
        }

    }
}
