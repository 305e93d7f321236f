/*
 * Wires StockpilsActivity's views and its click handler. The constructor looks up the tab layout,
 * pager, search field and back icon by id and stores them in the activity's fields. It then routes
 * clicks on the back, search and photo views into onViewClicked through debouncing listeners. The
 * three clickable views are kept here so unbind can detach their listeners. unbind clears the
 * activity fields and may run only once.
 */
package com.ixvoza.model.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixvoza.R;

public class StockpilsActivity_ViewBinding implements Unbinder {
  private StockpilsActivity target;

  private View ivFinishView;

  private View titleSearchView;

  private View ivPhotosView;

  @UiThread
  public StockpilsActivity_ViewBinding(StockpilsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockpilsActivity_ViewBinding(final StockpilsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tabLayer = Utils.findRequiredViewAsType(source, R.id.tab_layer, "field 'tabLayer'", TabLayout.class);
    target.mineViewpager = Utils.findRequiredViewAsType(source, R.id.mine_viewpager, "field 'mineViewpager'", ViewPager.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // being dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_search has no field in the activity, so the view kept here is the only reference used
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.title_search, "method 'onViewClicked'");
    titleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photos, "method 'onViewClicked'");
    ivPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockpilsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayer = null;
    target.mineViewpager = null;
    target.edtSearch = null;
    target.ivFinish = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    titleSearchView.setOnClickListener(null);
    titleSearchView = null;
    ivPhotosView.setOnClickListener(null);
    ivPhotosView = null;
  }
}
