/*
 * Connects PurchaseListActivity's annotated view fields and its click method to views in its
 * layout, and undoes that in unbind. The one-argument constructor searches from the window's decor
 * view. Each findRequired lookup throws if the id is absent or the view has the wrong type. The
 * floating button's view is kept in view7f09014e so unbind can remove its listener.
 */
package com.ixvoza.model.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixvoza.R;

public class PurchaseListActivity_ViewBinding implements Unbinder {
  private PurchaseListActivity target;

  private View view7f09014e;

  @UiThread
  public PurchaseListActivity_ViewBinding(PurchaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseListActivity_ViewBinding(final PurchaseListActivity target, View source) {
    this.target = target;

    View view;
    target.recySupplier = Utils.findRequiredViewAsType(source, R.id.recy_supplier, "field 'recySupplier'", RecyclerView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.recyStore = Utils.findRequiredViewAsType(source, R.id.recy_store, "field 'recyStore'", RecyclerView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.recyBumen = Utils.findRequiredViewAsType(source, R.id.recy_bumen, "field 'recyBumen'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gallery_publish, "field 'galleryPublish' and method 'onViewClicked'");
    target.galleryPublish = Utils.castView(view, R.id.gallery_publish, "field 'galleryPublish'", FloatingActionButton.class);
    view7f09014e = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseListActivity target = this.target;
    // A second unbind call throws because the first one clears target. The fields are then nulled
    // so the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recySupplier = null;
    target.tvStore = null;
    target.recyStore = null;
    target.tvDepartment = null;
    target.recyBumen = null;
    target.galleryPublish = null;

    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
  }
}
