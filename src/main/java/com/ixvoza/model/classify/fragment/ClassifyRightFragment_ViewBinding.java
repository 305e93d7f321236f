/*
 * Binds recyclerView of a ClassifyRightFragment to R.id.recyclerView in the given view and clears
 * it on unbind; unbind may run only once.
 */
package com.ixvoza.model.classify.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class ClassifyRightFragment_ViewBinding implements Unbinder {
  private ClassifyRightFragment target;

  public ClassifyRightFragment_ViewBinding(ClassifyRightFragment target, View source) {
    this.target = target;

    // Throws when the view is missing or is not a RecyclerView; the quoted field name appears in
    // that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassifyRightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
