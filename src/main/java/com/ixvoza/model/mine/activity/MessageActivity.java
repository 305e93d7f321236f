/*
 * A placeholder screen that toActivity starts with the NEW_TASK flag. It inflates
 * activity_message, returns no presenter, loads no data and sets up no views.
 */
package com.ixvoza.model.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.ixvoza.R;
import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.model.mvp.activity.BaseActivity;

public class MessageActivity extends BaseActivity {

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {

    }
}
