/*
 * Binds views from PhotoAlbumFragment's layout into the fragment's fields and sends clicks on two
 * of them, iv_photos and title_search, to its onViewClicked. The constructor looks up each view in
 * source by id, casts it to the field's type, and keeps the two clickable views in fields so
 * unbind can detach their listeners later. unbind clears the fragment's fields and both listeners,
 * and may run only once per binding.
 */
package com.ixvoza.model.pic.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixvoza.R;

public class PhotoAlbumFragment_ViewBinding implements Unbinder {
  private PhotoAlbumFragment target;

  /**
   * Kept only so unbind can remove the click listener set on the iv_photos view.
   */
  private View view7f0901db;

  /**
   * Plays the same role for the title_search view, which has no field in the fragment.
   */
  private View view7f090357;

  @UiThread
  public PhotoAlbumFragment_ViewBinding(final PhotoAlbumFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change surfaces at bind time.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tabLayer = Utils.findRequiredViewAsType(source, R.id.tab_layer, "field 'tabLayer'", TabLayout.class);
    target.mineViewpager = Utils.findRequiredViewAsType(source, R.id.mine_viewpager, "field 'mineViewpager'", ViewPager.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.ivHomeSearch = Utils.findRequiredViewAsType(source, R.id.iv_home_search, "field 'ivHomeSearch'", ImageView.class);
    // Found once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_photos, "field 'ivPhotos' and method 'onViewClicked'");
    target.ivPhotos = Utils.castView(view, R.id.iv_photos, "field 'ivPhotos'", ImageView.class);
    view7f0901db = view;
    // The debouncing listener drops clicks that come right after one it has just handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relSeach = Utils.findRequiredViewAsType(source, R.id.rel_seach, "field 'relSeach'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameToolbar = Utils.findRequiredViewAsType(source, R.id.frame_toolbar, "field 'frameToolbar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.title_search, "method 'onViewClicked'");
    view7f090357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tabLayer = null;
    target.mineViewpager = null;
    target.ivFinish = null;
    target.ivHomeSearch = null;
    target.ivPhotos = null;
    target.relSeach = null;
    target.toolbar = null;
    target.frameToolbar = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
  }
}
