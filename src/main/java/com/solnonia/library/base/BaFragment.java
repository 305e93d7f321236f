package com.solnonia.library.base;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.solnonia.library.widget.loading.BaLoadingView;

/**
 * Base fragment: keeps the loading overlays of the fragment, as BaActivity does for activities.
 */
public abstract class BaFragment extends Fragment {

    private final BaLoadingView.Bindings mLoadingViews = new BaLoadingView.Bindings();

    protected void bindLoadingView(BaLoadingView loadingView, View target, int key) {
        mLoadingViews.bind(loadingView, target, key);
    }

    protected void changeLoadingStatus(BaLoadingView.LoadingStatus status, int key) {
        mLoadingViews.change(status, key);
    }
}
