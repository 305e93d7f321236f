/*
 * Screen started through toActivity with a moments id extra. initView reads the id back under the
 * same "moments_id" key, getLayoutId supplies activity_report, and initPresenter returns no
 * presenter.
 */
package com.ixvoza.model.pic.activity;

import android.content.Context;
import android.content.Intent;

import com.ixvoza.R;
import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.model.mvp.activity.BaseActivity;

public class ReportActivity extends BaseActivity {

    public static void toActivity(Context context,String momentsId){
        Intent intent = new Intent(context,ReportActivity.class);
        intent.putExtra("moments_id",momentsId);
        // FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity context, such as an
        // application context, which Android rejects for startActivity without this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        String momentsId = getIntent().getStringExtra("moments_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }
}
