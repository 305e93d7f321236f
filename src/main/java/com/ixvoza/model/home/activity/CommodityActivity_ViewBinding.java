/*
 * Connects CommodityActivity's view fields to views found by id in a root view and routes clicks
 * on the search box, photo icon and title search to onViewClicked. Each lookup throws if the id is
 * missing or the view has the wrong type, so the layout must contain the nine bound fields' views
 * plus title_search. unbind reverses this once: it nulls the fields, removes the three click
 * listeners and throws on a second call.
 */
package com.ixvoza.model.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvoza.R;

public class CommodityActivity_ViewBinding implements Unbinder {
  private CommodityActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View edtSearchView;
  private View ivPhotosView;
  private View titleSearchView;

  public CommodityActivity_ViewBinding(CommodityActivity target) {
    // Uses the window's decor view as the root, so ids are searched for across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CommodityActivity_ViewBinding(final CommodityActivity target, View source) {
    this.target = target;

    View view;
    target.recyCommodity = Utils.findRequiredViewAsType(source, R.id.recy_commodity, "field 'recyCommodity'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ivHomeSearch = Utils.findRequiredViewAsType(source, R.id.iv_home_search, "field 'ivHomeSearch'", ImageView.class);
    // edt_search both fills a field and gets a click listener, so it is fetched once as a View and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edtSearch' and method 'onViewClicked'");
    target.edtSearch = Utils.castView(view, R.id.edt_search, "field 'edtSearch'", EditText.class);
    edtSearchView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relSeach = Utils.findRequiredViewAsType(source, R.id.rel_seach, "field 'relSeach'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameToolbar = Utils.findRequiredViewAsType(source, R.id.frame_toolbar, "field 'frameToolbar'", FrameLayout.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photos, "field 'ivPhotos' and method 'onViewClicked'");
    target.ivPhotos = Utils.castView(view, R.id.iv_photos, "field 'ivPhotos'", ImageView.class);
    ivPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // title_search has no field; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.title_search, "method 'onViewClicked'");
    titleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyCommodity = null;
    target.refresh = null;
    target.ivHomeSearch = null;
    target.edtSearch = null;
    target.relSeach = null;
    target.toolbar = null;
    target.frameToolbar = null;
    target.ivFinish = null;
    target.ivPhotos = null;

    // Removing the listeners drops their captured reference to the activity along with the view
    // references.
    edtSearchView.setOnClickListener(null);
    edtSearchView = null;
    ivPhotosView.setOnClickListener(null);
    ivPhotosView = null;
    titleSearchView.setOnClickListener(null);
    titleSearchView = null;
  }
}
