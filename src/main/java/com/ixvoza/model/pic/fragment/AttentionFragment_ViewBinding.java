/*
 * Connects AttentionFragment's annotated fields to views under the given root. The constructor
 * looks each id up in source, casts it to the field's type and assigns it, then attaches a
 * debouncing click listener to the publish button that calls onViewClicked. unbind reverses this
 * by nulling the four fields and removing that listener. The lookup helpers fail with the quoted
 * field description when an id is absent.
 */
package com.ixvoza.model.pic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvoza.R;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  private View galleryPublishView;

  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    target.recyMine = Utils.findRequiredViewAsType(source, R.id.recy_mine, "field 'recyMine'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.gallery_publish, "field 'galleryPublish' and method 'onViewClicked'");
    target.galleryPublish = Utils.castView(view, R.id.gallery_publish, "field 'galleryPublish'", FloatingActionButton.class);
    // The button view is kept here so unbind can detach its listener after the fragment's own
    // field has been cleared.
    galleryPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.loginView = Utils.findRequiredViewAsType(source, R.id.gallery_login, "field 'loginView'", TextView.class);
  }

  @Override
  public void unbind() {
    AttentionFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyMine = null;
    target.smart = null;
    target.galleryPublish = null;
    target.loginView = null;

    galleryPublishView.setOnClickListener(null);
    galleryPublishView = null;
  }
}
