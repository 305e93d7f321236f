/*
 * Wires RecordsActivity's annotated fields to views from its layout and routes three clicks to its
 * onViewClicked(View), which tells them apart by id. The back button is both a field and a click
 * target. title_search and iv_photos are click targets only, so only their views are kept, for
 * removing listeners later. Lookups throw when a required id is absent or has an unexpected type,
 * and unbind reverses all of the wiring.
 */
package com.ixvoza.model.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvoza.R;

public class RecordsActivity_ViewBinding implements Unbinder {
  private RecordsActivity target;

  private View view7f0901ce;

  private View view7f090357;

  private View view7f0901db;

  /**
   * The activity's decor view is the root for every lookup.
   */
  @UiThread
  public RecordsActivity_ViewBinding(RecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordsActivity_ViewBinding(final RecordsActivity target, View source) {
    this.target = target;

    View view;
    target.recyRecords = Utils.findRequiredViewAsType(source, R.id.recy_records, "field 'recyRecords'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameToolbar = Utils.findRequiredViewAsType(source, R.id.frame_toolbar, "field 'frameToolbar'", FrameLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // The view is found once, cast for the ivFinish field, then given its listener. Each of the
    // three listeners passes the clicked view, so the switch in onViewClicked can read its id.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field is bound here; the view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.title_search, "method 'onViewClicked'");
    view7f090357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photos, "method 'onViewClicked'");
    view7f0901db = view;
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
    RecordsActivity target = this.target;
    // Calling unbind twice throws; nulling target right after the check is what makes a second
    // call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyRecords = null;
    target.refresh = null;
    target.toolbar = null;
    target.frameToolbar = null;
    target.edtSearch = null;
    target.ivFinish = null;

    // Detaching all three listeners stops them from calling into the activity after unbind.
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
  }
}
