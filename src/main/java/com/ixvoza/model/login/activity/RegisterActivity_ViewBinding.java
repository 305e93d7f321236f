/*
 * Looks up the views of the RegisterActivity layout by id, stores them in the activity's fields,
 * and wires click listeners that forward to the activity's onViewClicked methods. The constructor
 * does all the binding at once and fails if a required id is missing or has the wrong type. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may run only once per
 * instance.
 */
package com.ixvoza.model.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so that unbind can detach its listener later; ivBackView and countryView serve the
   * same purpose.
   */
  private View btnNextView;

  private View ivBackView;

  private View countryView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.tvBaseTitles = Utils.findRequiredViewAsType(source, R.id.tv_base_titles, "field 'tvBaseTitles'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    View view;
    // The view is found once and reused for both the field cast and the listener, so the field and
    // the click source are the same view.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    // The debouncing listener suppresses rapid repeated clicks before it forwards the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtLoginEmail = Utils.findRequiredViewAsType(source, R.id.edt_login_email, "field 'edtLoginEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtConfimPassword = Utils.findRequiredViewAsType(source, R.id.edt_confim_password, "field 'edtConfimPassword'", EditText.class);
    // Unlike the next-button and country handlers, this one calls the parameterless onViewClicked,
    // so back clicks never reach the handler that takes a View.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // The country row gets a listener but no field on the activity, so countryView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.constraint_country, "method 'onViewClicked'");
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitles = null;
    target.tvCountry = null;
    target.ivDown = null;
    target.btnNext = null;
    target.edtLoginEmail = null;
    target.edtPassword = null;
    target.edtConfimPassword = null;
    target.ivBack = null;

    // Listeners are removed after the fields are nulled; each stored view is non-null from the
    // constructor until this point.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    countryView.setOnClickListener(null);
    countryView = null;
  }
}
