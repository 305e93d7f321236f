/*
 * Base activity over MvpActivity. It binds ButterKnife views in bindView and registers with the
 * default EventBus in onCreate when isRegisterEventBus returns true. It unregisters in onDestroy
 * before the parent teardown. It also offers a short toast helper.
 */
package com.ixvoza.model.mvp.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<P extends MvpPresenter> extends MvpActivity<P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the parent's setup is done before events can arrive.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Binds the @BindView fields before initView and loadData use them.
     */
    @Override
    protected void bindView() {
        // ButterKnife.bind on an activity looks views up in its content, so the layout must
        // already be set by this point.
        ButterKnife.bind(this);
        super.bindView();
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    public void toastMessage(String message) {
        ToastUtil.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        // This unregisters before super.onDestroy, so no event reaches the activity during
        // teardown.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
