/*
 * Binds the cart fragment's views into its fields and sends taps on four of them to the fragment's
 * single onViewClicked handler. unbind reverses all of this. The constructor looks up each view in
 * the source hierarchy once. The views that get a click listener are also kept in this object's
 * own fields, so that unbind can detach those listeners later. unbind can succeed only once per
 * binding.
 */
package com.ixvoza.model.cart.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class CartsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CartsFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view. tvGoPay and edtSearch are
   * also stored in the fragment, but ivPhotos and titleSearch are not.
   */
  private View tvGoPayView;

  private View edtSearchView;

  private View ivPhotosView;

  private View titleSearchView;

  public CartsFragment_ViewBinding(CartsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the layout or the
    // view has another type. A layout change therefore breaks the binding here at construction,
    // not on first use.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.recyCart = Utils.findRequiredViewAsType(source, R.id.recy_cart, "field 'recyCart'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onViewClicked'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    tvGoPayView = view;
    // All four listeners call the same onViewClicked, so the fragment must tell the sources apart
    // by the view passed in. The debouncing base class drops a repeated tap that arrives in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cartTunHuo = Utils.findRequiredViewAsType(source, R.id.cart_TunHuo, "field 'cartTunHuo'", RadioButton.class);
    target.cartFaHuo = Utils.findRequiredViewAsType(source, R.id.cart_FaHuo, "field 'cartFaHuo'", RadioButton.class);
    target.cartZiTi = Utils.findRequiredViewAsType(source, R.id.cart_ZiTi, "field 'cartZiTi'", RadioButton.class);
    target.recyTun = Utils.findRequiredViewAsType(source, R.id.recy_tun, "field 'recyTun'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edtSearch' and method 'onViewClicked'");
    target.edtSearch = Utils.castView(view, R.id.edt_search, "field 'edtSearch'", EditText.class);
    edtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo icon and the title search are bound for clicks only and have no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_photos, "method 'onViewClicked'");
    ivPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_search, "method 'onViewClicked'");
    titleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a repeated call fails at the check above instead of
    // reaching views that are already null.
    this.target = null;

    target.radioGroup = null;
    target.recyCart = null;
    target.tvTotal = null;
    target.tvPrice = null;
    target.tvGoPay = null;
    target.cartTunHuo = null;
    target.cartFaHuo = null;
    target.cartZiTi = null;
    target.recyTun = null;
    target.edtSearch = null;

    // Removing the listeners stops these views from holding the anonymous listeners after unbind,
    // since those listeners capture the fragment.
    tvGoPayView.setOnClickListener(null);
    tvGoPayView = null;
    edtSearchView.setOnClickListener(null);
    edtSearchView = null;
    ivPhotosView.setOnClickListener(null);
    ivPhotosView = null;
    titleSearchView.setOnClickListener(null);
    titleSearchView = null;
  }
}
