/*
 * Base fragment over MvpFragment. It binds ButterKnife views against the fragment's root view and
 * registers with the default EventBus from onCreate to onDestroy when isRegisterEventBus is true.
 * It also gives a toast helper and an empty setTitle hook.
 */
package com.ixvoza.model.mvp.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<P extends MvpPresenter> extends MvpFragment<P> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment registers in onCreate, not onCreateView, so it stays registered while its
        // view is destroyed and made again.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Binds the @BindView fields before initView uses them.
     */
    @Override
    protected void initView(View view) {
        // This binds against the given root view, because a fragment has no content view of its
        // own to search.
        ButterKnife.bind(this, view);
        super.initView(view);
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Title of the fragment; subclasses that show one override it.
     */
    public void setTitle(String title) {
    }

    /**
     * getContext() is null before attach and after detach, so call this only while the fragment is
     * attached.
     */
    public void toastMessage(String message) {
        ToastUtil.showShort(getContext(), message);
    }

    @Override
    public void onDestroy() {
        // The condition matches the one in onCreate; if the two differ, register and unregister
        // stop pairing up.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
