/*
 * Connects a MineFragment to the views of its inflated layout. The constructor looks up fourteen
 * required views by id and stores two of them in the fragment's roundAvater and tvLogin fields. It
 * gives every one of the fourteen a debounced click listener that passes the tapped view to
 * target.onViewClicked, so the fragment tells the taps apart by view id. Each view is also kept in
 * a field here so that unbind can later remove its listener. The constructor runs once on a built
 * layout, and unbind may run only once after it.
 */
package com.ixvoza.model.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoza.R;
import com.ixvoza.weigit.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound fields and the click callbacks; it becomes null in unbind,
   * which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Held only so unbind can detach this view's click listener; every View field below follows the
   * same pattern.
   */
  private View roundAvaterView;

  private View tvLoginView;

  private View messageView;

  private View settingsView;

  private View waitPayView;

  private View waitSendView;

  private View waitReceiveView;

  private View completedView;

  private View stockpileView;

  private View shippingAddressView;

  private View headlinesView;

  private View recordsView;

  private View alipayView;

  private View purchaseView;

  /**
   * target is final because each anonymous listener captures it. source is the root searched for
   * every id, and a missing id throws with the quoted description naming the field or method that
   * needed it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no round_avater; the message names both the field and
    // the click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.round_avater, "field 'roundAvater' and method 'onViewClicked'");
    // Throws if the view found is not a RoundedImageView, so a layout that swaps the widget type
    // is caught here rather than at first use.
    target.roundAvater = Utils.castView(view, R.id.round_avater, "field 'roundAvater'", RoundedImageView.class);
    roundAvaterView = view;
    // The debouncing listener drops further clicks that arrive before the main thread has finished
    // with the first one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are only click targets: no fragment field receives them, so unbind
    // resets nothing on the fragment for them.
    view = Utils.findRequiredView(source, R.id.iv_messgae, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settings, "method 'onViewClicked'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wait_pay, "method 'onViewClicked'");
    waitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wait_send, "method 'onViewClicked'");
    waitSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wait_receive, "method 'onViewClicked'");
    waitReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_completed, "method 'onViewClicked'");
    completedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_stockpils, "method 'onViewClicked'");
    stockpileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipping_address, "method 'onViewClicked'");
    shippingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_headlines, "method 'onViewClicked'");
    headlinesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_records, "method 'onViewClicked'");
    recordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipy, "method 'onViewClicked'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase, "method 'onViewClicked'");
    purchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call fails at the check above.
    this.target = null;

    // Only the two fields assigned in the constructor are reset; the fragment must not use
    // roundAvater or tvLogin after this point.
    target.roundAvater = null;
    target.tvLogin = null;

    // Removing each listener drops the anonymous class that holds the fragment, so a view that
    // outlives the fragment no longer keeps it reachable.
    roundAvaterView.setOnClickListener(null);
    roundAvaterView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    waitPayView.setOnClickListener(null);
    waitPayView = null;
    waitSendView.setOnClickListener(null);
    waitSendView = null;
    waitReceiveView.setOnClickListener(null);
    waitReceiveView = null;
    completedView.setOnClickListener(null);
    completedView = null;
    stockpileView.setOnClickListener(null);
    stockpileView = null;
    shippingAddressView.setOnClickListener(null);
    shippingAddressView = null;
    headlinesView.setOnClickListener(null);
    headlinesView = null;
    recordsView.setOnClickListener(null);
    recordsView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    purchaseView.setOnClickListener(null);
    purchaseView = null;
  }
}
