/*
 * Base Activity that ties a presenter to the Activity lifecycle and supplies the layout to
 * BaActivity. onCreate runs initWindow, applies the layout from getLayoutId, then builds the
 * presenter and hands it this view before calling the superclass. bindView then reaches loadData
 * through initialize, and onDestroy releases the presenter.
 */
package com.ixvoza.model.mvp.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solnonia.library.base.BaActivity;
import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.model.mvp.MvpView;

public abstract class MvpActivity<P extends MvpPresenter> extends BaActivity implements MvpView {

    public P presenter;

    @Override
    protected int initLayout() {
        return this.getLayoutId();
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    protected abstract void loadData();

    protected void initWindow() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWindow();
        // A layout id of zero or less skips both the window setup and setContentView.
        // requestWindowFeature must run before setContentView, or Android throws.
        if (this.initLayout() > 0) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            this.setContentView(this.initLayout());
        }

        this.presenter = this.initPresenter();
        // initPresenter may return null, in which case no presenter is attached and onDestroy
        // skips it as well.
        if (this.presenter != null) this.presenter.onCreate(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindView() {
        super.bindView();
        this.initialize();
    }

    protected void initialize() {
        this.loadData();
    }

    protected void onClick2(View view) {
    }

    @Override
    protected void onDestroy() {

        if (this.presenter != null) this.presenter.onDestroy();

        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this.getActivity();
    }

    protected Activity getActivity() {
        return this;
    }

}
