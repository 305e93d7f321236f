/*
 * Fills AlipysActivity's @BindView fields from its view tree and routes clicks on the back,
 * title-search and photo views to onViewClicked. The one-argument constructor searches from the
 * window's decor view. unbind clears the fields and listeners and may run only once.
 */
package com.ixvoza.model.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvoza.R;

public class AlipysActivity_ViewBinding implements Unbinder {
  private AlipysActivity target;

  private View ivFinishView;

  private View titleSearchView;

  private View ivPhotosView;

  public AlipysActivity_ViewBinding(AlipysActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlipysActivity_ViewBinding(final AlipysActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw, naming the quoted field or method, when the id is missing or
    // the view has a different type.
    target.recyAlipyList = Utils.findRequiredViewAsType(source, R.id.recy_alipy_list, "field 'recyAlipyList'", RecyclerView.class);
    target.tvMoneyss = Utils.findRequiredViewAsType(source, R.id.tv_moneyss, "field 'tvMoneyss'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reshlayout = Utils.findRequiredViewAsType(source, R.id.reshlayout, "field 'reshlayout'", SmartRefreshLayout.class);
    // title_search and iv_photos have no field, only a listener; the View is kept only so unbind
    // can clear that listener.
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
  public void unbind() {
    AlipysActivity target = this.target;
    // The target is nulled first, so a second unbind hits the null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyAlipyList = null;
    target.tvMoneyss = null;
    target.edtSearch = null;
    target.ivFinish = null;
    target.reshlayout = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    titleSearchView.setOnClickListener(null);
    titleSearchView = null;
    ivPhotosView.setOnClickListener(null);
    ivPhotosView = null;
  }
}
