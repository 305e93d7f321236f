package com.ixvoza.model.mvp.fragment;

import android.util.SparseArray;
import android.view.View;

import com.solnonia.library.base.BaFragment;

/**
 * Base Fragment that caches the widgets of the current fragment in a SparseArray,
 * so findViewById(int id) can be called as in an ordinary Activity or Fragment.
 */
public abstract class CacheFragment extends BaFragment {

    private SparseArray<View> mViewCaches = null;

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if (mViewCaches == null) mViewCaches = new SparseArray<>();

        View v = mViewCaches.get(id);
        if (v == null) {
            v = getRootView().findViewById(id);
            mViewCaches.put(id, v);
        }

        return (T) v;
    }

    public abstract View getRootView();

}
