/*
 * Connects OrderDetailsActivity to its layout. The constructor finds nineteen views by id and
 * stores them in the activity's fields. It also gives five views debouncing click listeners that
 * all call the single onViewClicked. Three of the clickable views have fields; iv_photos and
 * detail_push are held only here. unbind clears every field and listener and then marks the binder
 * as used.
 */
package com.ixvoza.model.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means unbind has already run.
   */
  private OrderDetailsActivity target;

  /**
   * Clickable views are stored here so unbind can remove their listeners even when the activity
   * has no field for them.
   */
  private View addShoppingCartView;

  private View tvJumpCartView;

  private View ivFinishView;

  private View ivPhotosView;

  private View detailPushView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches from the window's decor view, so all nineteen ids must be in the activity's view
    // tree when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view isn't of the stated class; the quoted
    // text names the field in that message.
    target.mProductDetailPicList = Utils.findRequiredViewAsType(source, R.id.product_detail_pic_list, "field 'mProductDetailPicList'", ViewPager.class);
    target.tvHotPosition = Utils.findRequiredViewAsType(source, R.id.tv_hot_position, "field 'tvHotPosition'", TextView.class);
    target.recyDesc = Utils.findRequiredViewAsType(source, R.id.recy_desc, "field 'recyDesc'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReally = Utils.findRequiredViewAsType(source, R.id.tv_really, "field 'tvReally'", TextView.class);
    // Found as a plain View first so the same object can be cast into the field and also get a
    // click listener.
    view = Utils.findRequiredView(source, R.id.add_shopping_cart, "field 'addShoppingCart' and method 'onViewClicked'");
    target.addShoppingCart = Utils.castView(view, R.id.add_shopping_cart, "field 'addShoppingCart'", TextView.class);
    addShoppingCartView = view;
    // Every clickable view forwards to the same onViewClicked, which must tell them apart by view
    // id; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mineFrameLayout = Utils.findRequiredViewAsType(source, R.id.mine_frame_layout, "field 'mineFrameLayout'", FrameLayout.class);
    target.idTvShare = Utils.findRequiredViewAsType(source, R.id.id_tv_share, "field 'idTvShare'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    // The view with this id must be a LinearLayout (or a subclass), or the cast check throws.
    target.tvPhotoTextDetails = Utils.findRequiredViewAsType(source, R.id.tv_photo_text_details, "field 'tvPhotoTextDetails'", LinearLayout.class);
    target.scollView = Utils.findRequiredViewAsType(source, R.id.scoll_view, "field 'scollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump_cart, "field 'tvJumpCart' and method 'onViewClicked'");
    target.tvJumpCart = Utils.castView(view, R.id.tv_jump_cart, "field 'tvJumpCart'", TextView.class);
    tvJumpCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same find-cast-listen pattern as add_shopping_cart, so ivFinish is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivHomeSearch = Utils.findRequiredViewAsType(source, R.id.iv_home_search, "field 'ivHomeSearch'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.relSeach = Utils.findRequiredViewAsType(source, R.id.rel_seach, "field 'relSeach'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameToolbar = Utils.findRequiredViewAsType(source, R.id.frame_toolbar, "field 'frameToolbar'", FrameLayout.class);
    // iv_photos and detail_push have no fields in the activity; their clicks reach onViewClicked
    // only through these listeners.
    view = Utils.findRequiredView(source, R.id.iv_photos, "method 'onViewClicked'");
    ivPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_push, "method 'onViewClicked'");
    detailPushView = view;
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
    OrderDetailsActivity target = this.target;
    // Guards against a second unbind: the target reference is read and cleared before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fields are nulled, so any activity code that runs after unbind must expect null
    // views.
    target.mProductDetailPicList = null;
    target.tvHotPosition = null;
    target.recyDesc = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvReally = null;
    target.addShoppingCart = null;
    target.mineFrameLayout = null;
    target.idTvShare = null;
    target.llHeader = null;
    target.tvPhotoTextDetails = null;
    target.scollView = null;
    target.tvJumpCart = null;
    target.ivFinish = null;
    target.ivHomeSearch = null;
    target.edtSearch = null;
    target.relSeach = null;
    target.toolbar = null;
    target.frameToolbar = null;

    // Each of the five listeners is detached and its reference dropped, so the views no longer
    // point back to the activity.
    addShoppingCartView.setOnClickListener(null);
    addShoppingCartView = null;
    tvJumpCartView.setOnClickListener(null);
    tvJumpCartView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivPhotosView.setOnClickListener(null);
    ivPhotosView = null;
    detailPushView.setOnClickListener(null);
    detailPushView = null;
  }
}
