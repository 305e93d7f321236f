/*
 * Connects OrderDetailsXActivity's fields and click handler to its layout. The constructor looks
 * up each view by id under a root view and stores it into the activity's fields. It routes the
 * four clickable views to onViewClicked through debouncing listeners and keeps those views in
 * fields. unbind uses them to detach the listeners and null every field; calling it a second time
 * throws.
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

import com.ixvoza.R;

public class OrderDetailsXActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; nulled by unbind, which is how a second unbind is detected.
   */
  private OrderDetailsXActivity target;

  /**
   * Holds the iv_finish view so unbind can remove its click listener.
   */
  private View view7f0901ce;

  /**
   * Holds the title_search view so unbind can remove its click listener.
   */
  private View view7f090357;

  /**
   * Holds the iv_photos view so unbind can remove its click listener.
   */
  private View view7f0901db;

  /**
   * Holds the order_detail_save view so unbind can remove its click listener.
   */
  private View view7f090259;

  public OrderDetailsXActivity_ViewBinding(OrderDetailsXActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsXActivity_ViewBinding(final OrderDetailsXActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has the wrong type.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tvUserphone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrdersId = Utils.findRequiredViewAsType(source, R.id.tv_orders_id, "field 'tvOrdersId'", TextView.class);
    target.tvPayReturn = Utils.findRequiredViewAsType(source, R.id.tv_pay_return, "field 'tvPayReturn'", TextView.class);
    target.tvWeigits = Utils.findRequiredViewAsType(source, R.id.tv_weigits, "field 'tvWeigits'", TextView.class);
    target.tvIds = Utils.findRequiredViewAsType(source, R.id.tv_ids, "field 'tvIds'", TextView.class);
    target.tvTaxFree = Utils.findRequiredViewAsType(source, R.id.tv_tax_free, "field 'tvTaxFree'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvTotals = Utils.findRequiredViewAsType(source, R.id.tv_totals, "field 'tvTotals'", TextView.class);
    target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tvPrices'", TextView.class);
    target.mOrderDetailProducts = Utils.findRequiredViewAsType(source, R.id.order_detail_products, "field 'mOrderDetailProducts'", RecyclerView.class);
    target.mOrderDetailRemarks = Utils.findRequiredViewAsType(source, R.id.order_details_remarks, "field 'mOrderDetailRemarks'", EditText.class);
    target.mOrderDetailCustomOrderId = Utils.findRequiredViewAsType(source, R.id.order_details_custom_orderid, "field 'mOrderDetailCustomOrderId'", EditText.class);
    target.mOrderDetailCustomOrderTip = Utils.findRequiredViewAsType(source, R.id.order_details_custom_order_tip, "field 'mOrderDetailCustomOrderTip'", EditText.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // iv_finish is both stored as a field and given a click listener, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view7f0901ce = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_search, iv_photos and order_detail_save have no fields and are only wired to the
    // shared click handler.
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
    view = Utils.findRequiredView(source, R.id.order_detail_save, "method 'onViewClicked'");
    view7f090259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsXActivity target = this.target;
    // Nulling target first marks the binding as cleared, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.tvUserphone = null;
    target.tvAddress = null;
    target.tvOrdersId = null;
    target.tvPayReturn = null;
    target.tvWeigits = null;
    target.tvIds = null;
    target.tvTaxFree = null;
    target.tvOther = null;
    target.tvTotals = null;
    target.tvPrices = null;
    target.mOrderDetailProducts = null;
    target.mOrderDetailRemarks = null;
    target.mOrderDetailCustomOrderId = null;
    target.mOrderDetailCustomOrderTip = null;
    target.edtSearch = null;
    target.ivFinish = null;

    // Removes each listener before dropping the reference, so the views no longer call back into
    // the activity.
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
    view7f090259.setOnClickListener(null);
    view7f090259 = null;
  }
}
