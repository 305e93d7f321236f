/*
 * Connects EditAddressActivity's annotated fields and its click handler to the views under a given
 * root, and undoes that in unbind. The constructor looks up each view by id and casts it to the
 * field's declared type. For each clickable view it installs a DebouncingOnClickListener that
 * forwards to onViewClicked, and keeps that view in a field so unbind can remove the listener.
 * Every lookup is required, so a missing id or a wrong view type throws, naming the field or
 * method described in the quoted string.
 */
package com.ixvoza.model.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private EditAddressActivity target;

  /**
   * Each of these fields holds one clickable view, kept only so unbind can detach its listener.
   */
  private View view7f0901c6;

  private View view7f0903de;

  private View view7f090110;

  private View view7f090239;

  private View view7f090238;

  private View view7f090104;

  private View view7f090105;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are looked up and cast in one step; the string names the field in the exception
    // if the view is missing or has another type.
    target.tvBaseTitles = Utils.findRequiredViewAsType(source, R.id.tv_base_titles, "field 'tvBaseTitles'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.tv_back, "field 'ivBack'", ImageView.class);
    view7f0901c6 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity's
    // shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0903de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relBase = Utils.findRequiredViewAsType(source, R.id.rel_base, "field 'relBase'", RelativeLayout.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    // The country field is a clickable TextView; tapping it opens the country sheet through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.edt_country, "field 'edtCountry' and method 'onViewClicked'");
    target.edtCountry = Utils.castView(view, R.id.edt_country, "field 'edtCountry'", TextView.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.constraintCountry = Utils.findRequiredViewAsType(source, R.id.constraint_country, "field 'constraintCountry'", ConstraintLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edtUserphone = Utils.findRequiredViewAsType(source, R.id.edt_userphone, "field 'edtUserphone'", EditText.class);
    target.tvProvide = Utils.findRequiredViewAsType(source, R.id.tv_provide, "field 'tvProvide'", TextView.class);
    target.edtProvide = Utils.findRequiredViewAsType(source, R.id.edt_provide, "field 'edtProvide'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtCity'", EditText.class);
    target.addressZipcode = Utils.findRequiredViewAsType(source, R.id.address_zipcode, "field 'addressZipcode'", EditText.class);
    target.addressIdcard = Utils.findRequiredViewAsType(source, R.id.address_idcard, "field 'addressIdcard'", EditText.class);
    target.addressRemarks = Utils.findRequiredViewAsType(source, R.id.modify_address_remarks, "field 'addressRemarks'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'address'", EditText.class);
    target.mAddressEdit = Utils.findRequiredViewAsType(source, R.id.edit_address_distinguish, "field 'mAddressEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_address_positive_idcard, "field 'positiveIdCardView' and method 'onViewClicked'");
    target.positiveIdCardView = Utils.castView(view, R.id.modify_address_positive_idcard, "field 'positiveIdCardView'", ImageView.class);
    view7f090239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_address_back_idcard, "field 'backIdCardView' and method 'onViewClicked'");
    target.backIdCardView = Utils.castView(view, R.id.modify_address_back_idcard, "field 'backIdCardView'", ImageView.class);
    view7f090238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_address_distinguish_clear, "field 'mAddressDistinguishClear' and method 'onViewClicked'");
    target.mAddressDistinguishClear = Utils.castView(view, R.id.edit_address_distinguish_clear, "field 'mAddressDistinguishClear'", TextView.class);
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The execute button has no field in the activity, so it is looked up here only to attach its
    // listener.
    view = Utils.findRequiredView(source, R.id.edit_address_distinguish_execute, "method 'onViewClicked'");
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every field the constructor set and detaches every listener. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitles = null;
    target.ivBack = null;
    target.tvSave = null;
    target.relBase = null;
    target.tvCountry = null;
    target.edtCountry = null;
    target.ivRight = null;
    target.constraintCountry = null;
    target.tvUsername = null;
    target.edtName = null;
    target.tvPhone = null;
    target.edtUserphone = null;
    target.tvProvide = null;
    target.edtProvide = null;
    target.tvCity = null;
    target.edtCity = null;
    target.addressZipcode = null;
    target.addressIdcard = null;
    target.addressRemarks = null;
    target.address = null;
    target.mAddressEdit = null;
    target.positiveIdCardView = null;
    target.backIdCardView = null;
    target.mAddressDistinguishClear = null;

    // Removing each listener drops the anonymous class that refers to the activity, so these views
    // no longer hold a reference to it.
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f0903de.setOnClickListener(null);
    view7f0903de = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
  }
}
