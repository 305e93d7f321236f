/*
 * Binds FeaturedFragment's annotated fields to views looked up in the inflated layout, and sends
 * clicks on the publish button to onViewClicked through a debouncing listener. The constructor
 * fails if any required view is missing from the source. unbind nulls those fields and detaches
 * the click listener, and works only once: a second call throws because target is already null.
 */
package com.ixvoza.model.pic.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvoza.R;

public class FeaturedFragment_ViewBinding implements Unbinder {
  private FeaturedFragment target;

  private View galleryPublishView;

  public FeaturedFragment_ViewBinding(FeaturedFragment target, View source) {
    this.target = target;

    target.recyFeatured = Utils.findRequiredViewAsType(source, R.id.recy_featured, "field 'recyFeatured'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    View view;
    // The publish button is both a field and a click target, so the view is also kept in
    // galleryPublishView, which lets unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.gallery_publish, "field 'galleryPublish' and method 'onViewClicked'");
    target.galleryPublish = Utils.castView(view, R.id.gallery_publish, "field 'galleryPublish'", FloatingActionButton.class);
    galleryPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mGallerySearchEdit = Utils.findRequiredViewAsType(source, R.id.gallery_search, "field 'mGallerySearchEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    FeaturedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyFeatured = null;
    target.smart = null;
    target.galleryPublish = null;
    target.mGallerySearchEdit = null;

    galleryPublishView.setOnClickListener(null);
    galleryPublishView = null;
  }
}
