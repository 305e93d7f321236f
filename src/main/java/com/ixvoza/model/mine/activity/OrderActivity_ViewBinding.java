/*
 * Connects OrderActivity to its layout. The constructor looks up each view by id in the source
 * view, stores it in the activity's field, and gives the three clickable views debouncing
 * listeners that forward to onViewClicked. unbind undoes both steps, and the target field doubles
 * as the "still bound" flag.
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

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already released.
   */
  private OrderActivity target;

  /**
   * These view references are kept only so unbind can detach the click listeners.
   */
  private View ivFinishView;

  private View titleSearchView;

  private View ivPhotosView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws at once; the quoted text names the field
    // in that error.
    target.mTabLayer = Utils.findRequiredViewAsType(source, R.id.tab_layer, "field 'mTabLayer'", TabLayout.class);
    target.mOrderPager = Utils.findRequiredViewAsType(source, R.id.mine_viewpager, "field 'mOrderPager'", ViewPager.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // title_search has no field; it is looked up only so its click can reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_search, "method 'onViewClicked'");
    titleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photos, "method 'onViewClicked'");
    ivPhotosView = view;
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
    OrderActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayer = null;
    target.mOrderPager = null;
    target.edtSearch = null;
    target.ivFinish = null;

    // Removing the listeners breaks the views' link back to the activity held by the anonymous
    // listeners.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    titleSearchView.setOnClickListener(null);
    titleSearchView = null;
    ivPhotosView.setOnClickListener(null);
    ivPhotosView = null;
  }
}
