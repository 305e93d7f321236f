package com.solnonia.library.widget.loading;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Base of the loading overlay that a screen lays over one of its views (see bindLoadingView of
 * BaActivity and BaFragment) and switches by LoadingStatus.
 */
public abstract class BaLoadingView extends FrameLayout {

    public enum LoadingStatus {
        LOADING, LADING_SUCCESS, RESULT_NULL, NET_ERROR
    }

    public BaLoadingView(Context context) {
        super(context);
    }

    public abstract void setLoadingStatus(LoadingStatus status);

    /**
     * Puts the target into a new FrameLayout at its place in its parent, with this overlay on top
     * of it. The target must sit inside the layout (not be a fragment's root view).
     */
    private void attachTo(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout wrapper = new FrameLayout(getContext());
        wrapper.addView(target, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wrapper.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(wrapper, index, params);
    }

    /**
     * The overlays of one screen, by key.
     */
    public static class Bindings {

        private final SparseArray<BaLoadingView> mViews = new SparseArray<>();

        public void bind(BaLoadingView loadingView, View target, int key) {
            loadingView.attachTo(target);
            mViews.put(key, loadingView);
        }

        /**
         * Does nothing while no overlay is bound under key.
         */
        public void change(LoadingStatus status, int key) {
            BaLoadingView loadingView = mViews.get(key);
            if (loadingView != null) {
                loadingView.setLoadingStatus(status);
            }
        }
    }
}
