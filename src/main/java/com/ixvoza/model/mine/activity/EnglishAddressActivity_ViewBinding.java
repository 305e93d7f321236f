/*
 * Binds the views and click handler that EnglishAddressActivity declares with @BindView and
 * @OnClick, looking each one up by id under the activity's decor view or a given root view. The
 * back, save and down-arrow views all route their clicks to the single onViewClicked method, which
 * tells them apart by view id. unbind reverses this: it clears the target's fields and detaches
 * the three click listeners, and it may be called only once.
 */
package com.ixvoza.model.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class EnglishAddressActivity_ViewBinding implements Unbinder {
  private EnglishAddressActivity target;

  private View ivBackView;

  private View tvSaveView;

  private View ivDownView;

  public EnglishAddressActivity_ViewBinding(EnglishAddressActivity target) {
    // Uses the whole window's view tree as the search root, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EnglishAddressActivity_ViewBinding(final EnglishAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout without
    // iv_back can't be bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores repeated clicks until the main thread has run again, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBaseTitles = Utils.findRequiredViewAsType(source, R.id.tv_base_titles, "field 'tvBaseTitles'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtCountry = Utils.findRequiredViewAsType(source, R.id.edt_country, "field 'edtCountry'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtProvide = Utils.findRequiredViewAsType(source, R.id.edt_provide, "field 'edtProvide'", EditText.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtCity'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtPostcode = Utils.findRequiredViewAsType(source, R.id.edt_postcode, "field 'edtPostcode'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtCustomerId = Utils.findRequiredViewAsType(source, R.id.address_en_customer_id, "field 'edtCustomerId'", EditText.class);
    target.edtQQ = Utils.findRequiredViewAsType(source, R.id.address_en_qq, "field 'edtQQ'", EditText.class);
    target.edtMsn = Utils.findRequiredViewAsType(source, R.id.address_en_msn, "field 'edtMsn'", EditText.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.address_en_remark, "field 'edtRemark'", EditText.class);
    // iv_down is bound only for its click, so no activity field holds it. ivDownView keeps it so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_down, "method 'onViewClicked'");
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EnglishAddressActivity target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBaseTitles = null;
    target.tvSave = null;
    target.edtCountry = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtProvide = null;
    target.edtCity = null;
    target.edtAddress = null;
    target.edtPostcode = null;
    target.edtEmail = null;
    target.edtCustomerId = null;
    target.edtQQ = null;
    target.edtMsn = null;
    target.edtRemark = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
  }
}
