/*
 * Connects ShippingAddressActivity's view fields and its onViewClicked handler to views found
 * under a root view, and undoes that in unbind. The one-argument constructor uses the window's
 * decor view as the root. Each required lookup throws if the id is missing or the view has the
 * wrong type, and the quoted field or method name appears in the message. The clickable views are
 * kept in fields so that unbind can detach their listeners later.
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

public class ShippingAddressActivity_ViewBinding implements Unbinder {
  private ShippingAddressActivity target;

  /**
   * These five fields hold views that carry click listeners, kept only so unbind can remove those
   * listeners again.
   */
  private View ivTvAddChineseaddressView;

  private View tvAddEnglishaddressView;

  private View ivFinishView;

  private View titleSearchView;

  private View ivPhotosView;

  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
    this.target = target;

    target.recyShippingRecycler = Utils.findRequiredViewAsType(source, R.id.recy_shipping_recycler, "field 'recyShippingRecycler'", RecyclerView.class);
    target.small = Utils.findRequiredViewAsType(source, R.id.small, "field 'small'", SmartRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_add_chineseaddress, "field 'tvAddChineseaddress' and method 'onViewClicked'");
    target.tvAddChineseaddress = Utils.castView(view, R.id.tv_add_chineseaddress, "field 'tvAddChineseaddress'", TextView.class);
    ivTvAddChineseaddressView = view;
    // All five click listeners forward to the same onViewClicked, which switches on the view id.
    // DebouncingOnClickListener filters repeated clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_englishaddress, "field 'tvAddEnglishaddress' and method 'onViewClicked'");
    target.tvAddEnglishaddress = Utils.castView(view, R.id.tv_add_englishaddress, "field 'tvAddEnglishaddress'", TextView.class);
    tvAddEnglishaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAddressSearchEdit = Utils.findRequiredViewAsType(source, R.id.address_search, "field 'mAddressSearchEdit'", EditText.class);
    // title_search and iv_photos have no field in the activity; they are looked up only to attach
    // the click handler.
    view = Utils.findRequiredView(source, R.id.title_search, "method 'onViewClicked'");
    titleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photos, "method 'onViewClicked'");
    ivPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShippingAddressActivity target = this.target;
    // target doubles as a bound flag, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyShippingRecycler = null;
    target.small = null;
    target.tvAddChineseaddress = null;
    target.tvAddEnglishaddress = null;
    target.edtSearch = null;
    target.ivFinish = null;
    target.mAddressSearchEdit = null;

    // The listeners are cleared so the views no longer hold the activity through their click
    // handlers.
    ivTvAddChineseaddressView.setOnClickListener(null);
    ivTvAddChineseaddressView = null;
    tvAddEnglishaddressView.setOnClickListener(null);
    tvAddEnglishaddressView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    titleSearchView.setOnClickListener(null);
    titleSearchView = null;
    ivPhotosView.setOnClickListener(null);
    ivPhotosView = null;
  }
}
