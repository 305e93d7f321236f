/*
 * Binds ZiTiActivity's view fields to views found under a root view, and sends clicks on the back
 * view and the go-pay view to the activity's onViewClicked. The constructor has to run once the
 * layout is in place, because each Utils lookup requires its view to exist. The two click views
 * are also kept in fields of this class. unbind then nulls every bound field and removes both
 * listeners, and it can run only once.
 */
package com.ixvoza.model.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class ZiTiActivity_ViewBinding implements Unbinder {
  private ZiTiActivity target;

  /**
   * Holds the back view so unbind can remove its click listener after the activity's field has
   * been nulled.
   */
  private View view2131296710;

  private View view2131297185;

  /**
   * Searches from the window's decor view, so every bound id has to be somewhere in the activity's
   * window.
   */
  public ZiTiActivity_ViewBinding(ZiTiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZiTiActivity_ViewBinding(final ZiTiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296710 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick. Both
    // clickable views share onViewClicked, so the handler must tell them apart by the view it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBaseTitles = Utils.findRequiredViewAsType(source, R.id.tv_base_titles, "field 'tvBaseTitles'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.relBase = Utils.findRequiredViewAsType(source, R.id.rel_base, "field 'relBase'", RelativeLayout.class);
    target.recyFillOrder = Utils.findRequiredViewAsType(source, R.id.recy_fill_order, "field 'recyFillOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onViewClicked'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.order_confirm_ziti_remark, "field 'remark'", EditText.class);
  }

  @Override
  public void unbind() {
    ZiTiActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBaseTitles = null;
    target.tvSave = null;
    target.relBase = null;
    target.recyFillOrder = null;
    target.tvGoPay = null;
    target.tvPrice = null;
    target.edtPhone = null;
    target.edtName = null;
    target.remark = null;

    // The listeners can still be removed after the fields above are nulled because this class
    // holds its own references to the two views.
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
  }
}
