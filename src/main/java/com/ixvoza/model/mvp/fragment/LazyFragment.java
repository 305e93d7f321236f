package com.ixvoza.model.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates initLayout() and calls onVisibleFirst() once the fragment is first shown to the user:
 * on resume, or later when a pager makes it the current page.
 */
public abstract class LazyFragment extends CacheFragment {

    private View mRootView;
    private boolean mShown;

    protected abstract int initLayout();

    protected abstract void initView(View root);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(initLayout(), container, false);
        initView(mRootView);
        return mRootView;
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisibleFirst();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            checkVisibleFirst();
        }
    }

    private void checkVisibleFirst() {
        if (!mShown && getUserVisibleHint()) {
            mShown = true;
            onVisibleFirst();
        }
    }

    protected void onVisibleFirst() {
        initialize();
    }

    protected void initialize() {
    }

    /**
     * A new view gets its own first showing.
     */
    @Override
    public void onDestroyView() {
        mShown = false;
        super.onDestroyView();
    }
}
