/*
 * Fills BillMessageActivity's five @BindView fields from its view tree and sends back-arrow clicks
 * to onViewClicked. The one-argument constructor searches from the window's decor view. unbind
 * clears the fields and the listener and may run only once.
 */
package com.ixvoza.model.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class BillMessageActivity_ViewBinding implements Unbinder {
  private BillMessageActivity target;

  private View ivBackView;

  public BillMessageActivity_ViewBinding(BillMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillMessageActivity_ViewBinding(final BillMessageActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw, naming the quoted field, when the id is missing or the view
    // has a different type.
    target.tvBaseTitles = Utils.findRequiredViewAsType(source, R.id.tv_baseTitles, "field 'tvBaseTitles'", TextView.class);
    target.relBase = Utils.findRequiredViewAsType(source, R.id.rel_base, "field 'relBase'", RelativeLayout.class);
    target.recyBillmessage = Utils.findRequiredViewAsType(source, R.id.recy_billmessage, "field 'recyBillmessage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced listener; it calls the no-argument onViewClicked, matching the signature in the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // tv_save is bound as a field only; no click listener is attached to it here.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    BillMessageActivity target = this.target;
    // The target is nulled before the fields are cleared, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitles = null;
    target.relBase = null;
    target.recyBillmessage = null;
    target.ivBack = null;
    target.tvSave = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
