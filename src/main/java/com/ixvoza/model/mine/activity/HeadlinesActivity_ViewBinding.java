/*
 * Connects HeadlinesActivity to its layout. It finds the list, the refresh layout, the search
 * field and the close icon inside a root view and stores them in the activity's fields. The close
 * icon, the search title and the photo icon each get a debouncing click listener that calls
 * onViewClicked with the tapped view. unbind clears the fields and removes all three listeners
 * once, and a second call throws.
 */
package com.ixvoza.model.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvoza.R;

public class HeadlinesActivity_ViewBinding implements Unbinder {
  private HeadlinesActivity target;

  private View view7f0901ce;

  private View view7f090357;

  private View view7f0901db;

  @UiThread
  public HeadlinesActivity_ViewBinding(HeadlinesActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadlinesActivity_ViewBinding(final HeadlinesActivity target, View source) {
    this.target = target;

    View view;
    target.recyHeadlins = Utils.findRequiredViewAsType(source, R.id.recy_headlins, "field 'recyHeadlins'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_search and iv_photos have no field on the activity. Only the views are kept, in
    // view7f090357 and view7f0901db, so that unbind can detach their listeners.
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
    HeadlinesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the null check above.
    this.target = null;

    target.recyHeadlins = null;
    target.refresh = null;
    target.edtSearch = null;
    target.ivFinish = null;

    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
  }
}
