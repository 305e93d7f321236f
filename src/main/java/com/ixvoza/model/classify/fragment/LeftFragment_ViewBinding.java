/*
 * Binds LeftFragment's recyLeft field to the RecyclerView with id recy_left inside a given root
 * view, and clears it again on unbind; unbind can run only once, since a second call finds target
 * null and throws.
 */
package com.ixvoza.model.classify.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class LeftFragment_ViewBinding implements Unbinder {
    private LeftFragment target;

    public LeftFragment_ViewBinding(LeftFragment target, View source) {
        this.target = target;

        // Throws if source has no recy_left view or if that view is not a RecyclerView.
        target.recyLeft = Utils.findRequiredViewAsType(source, R.id.recy_left, "field 'recyLeft'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LeftFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyLeft = null;
    }
}
