/*
 * Connects FillOrderActivity's annotated fields to the views found under a root view. Taps on
 * back, view_2 and tv_go_pay are sent to onViewClicked. unbind nulls those fields and removes the
 * listeners, and a second call throws.
 */
package com.ixvoza.model.cart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class FillOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FillOrderActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View backClickView;

  private View view2ClickView;

  private View goPayClickView;

  @UiThread
  public FillOrderActivity_ViewBinding(FillOrderActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillOrderActivity_ViewBinding(final FillOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.tvBaseTitles = Utils.findRequiredViewAsType(source, R.id.tv_base_titles, "field 'tvBaseTitles'", TextView.class);
    target.recyFillOrder = Utils.findRequiredViewAsType(source, R.id.recy_fill_order, "field 'recyFillOrder'", RecyclerView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.relAdress = Utils.findRequiredViewAsType(source, R.id.rel_adress, "field 'relAdress'", RelativeLayout.class);
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // back is both a field and a click target, so it is looked up once, cast, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.edt, "field 'remark'", EditText.class);
    // view_2 has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.view_2, "method 'onViewClicked'");
    view2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'onViewClicked'");
    goPayClickView = view;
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
    FillOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitles = null;
    target.recyFillOrder = null;
    target.tvDesc1 = null;
    target.relAdress = null;
    target.views = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.tvFirst = null;
    target.tvAddress = null;
    target.tvSave = null;
    target.rela = null;
    target.ivRight = null;
    target.tvPrice = null;
    target.back = null;
    target.remark = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    backClickView.setOnClickListener(null);
    backClickView = null;
    view2ClickView.setOnClickListener(null);
    view2ClickView = null;
    goPayClickView.setOnClickListener(null);
    goPayClickView = null;
  }
}
