/*
 * Connects PurchaseActivity's four view fields to its layout and routes the confirm button to
 * onViewClicked. The constructor looks up each view by id under a root view, and unbind nulls the
 * fields and detaches the button's listener. unbind throws if it is called after the bindings have
 * already been cleared.
 */
package com.ixvoza.model.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class PurchaseActivity_ViewBinding implements Unbinder {
  private PurchaseActivity target;

  /**
   * Holds the btn_confim view so unbind can remove its click listener.
   */
  private View view7f090094;

  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    // Searches under the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBaseTitles = Utils.findRequiredViewAsType(source, R.id.tv_base_titles, "field 'tvBaseTitles'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    // btn_confim is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_confim, "field 'btnConfim' and method 'onViewClicked'");
    target.btnConfim = Utils.castView(view, R.id.btn_confim, "field 'btnConfim'", Button.class);
    view7f090094 = view;
    // Debouncing drops rapid repeat taps; the handler takes no view argument because the activity
    // method takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseActivity target = this.target;
    // target is nulled right after this check, so a second unbind always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBaseTitles = null;
    target.editName = null;
    target.btnConfim = null;

    // Detaching the listener first stops later clicks from reaching the released activity.
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
  }
}
