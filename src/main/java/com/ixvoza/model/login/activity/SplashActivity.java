/*
 * Shows the splash layout for two seconds, then opens MainActivity and finishes, so back does not
 * return here. It uses no presenter, so initPresenter returns null.
 */
package com.ixvoza.model.login.activity;

import android.os.Handler;
import android.view.View;

import com.ixvoza.MainActivity;
import com.ixvoza.R;
import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.model.mvp.activity.BaseActivity;

public class SplashActivity extends BaseActivity {

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // Lay the content out behind the status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // A Handler built with no argument uses the calling thread's looper, so the runnable runs
        // on that thread after 2 * 1000 = 2000 ms.
        new Handler().postDelayed(() -> {
          MainActivity.toActivity(getApplicationContext());
            finish();
        }, 2 * 1000);
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
