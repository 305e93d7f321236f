/*
 * Binds and releases the recyItem field of RecyItemFragment. The constructor finds the
 * RecyclerView with id recy_item inside the given root view, and unbind sets the field back to
 * null.
 */
package com.ixvoza.model.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class RecyItemFragment_ViewBinding implements Unbinder {
    private RecyItemFragment target;

    public RecyItemFragment_ViewBinding(RecyItemFragment target, View source) {
        this.target = target;

        target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecyItemFragment target = this.target;
        // A second call to unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyItem = null;
    }
}
