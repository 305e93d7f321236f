/*
 * Base Fragment, built on LazyFragment, that attaches a presenter for the lifetime of the
 * fragment's view and supplies the layout id. onCreateView creates the presenter and hands it this
 * view, and onDestroyView releases it. initView(View) forwards to the subclass's initView(), and
 * initialize calls loadData.
 */
package com.ixvoza.model.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.model.mvp.MvpView;

import org.json.JSONException;

public abstract class MvpFragment<T extends MvpPresenter> extends LazyFragment implements MvpView {
    protected T presenter;

    protected abstract int getLayoutId();

    protected abstract T initPresenter();

    @Override
    protected int initLayout() {
        return this.getLayoutId();
    }

    @Override
    protected void initView(View view) {
        // A JSONException from the subclass's initView is caught and only printed, so view setup
        // can stop partway without failing the fragment.
        try {
            this.initView();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected abstract void initView() throws JSONException;

    protected abstract void loadData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because the presenter is tied to the view, initPresenter runs again each time the view
        // is recreated; a null result means no presenter is attached.
        this.presenter = initPresenter();
        if (this.presenter != null) this.presenter.onCreate(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (this.presenter != null) this.presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    protected void initialize() {
        this.loadData();
    }


    protected void onClick2(View view) {

    }

    protected boolean onClick1(View v) {
        return false;
    }


    @Override
    public Context getContext() {
        // Fragment.getActivity returns null while the fragment is detached, so this Context can be
        // null.
        return this.getActivity();
    }

    public Fragment getFragment() {
        return this;
    }


}
