/*
 * Binds the RegisterSActivity layout. The constructor finds each required view by id, casts it
 * into the activity's field, and attaches debounced click listeners. Three of those listeners
 * forward the clicked view to onViewClicked(View), which switches on its id; back goes to the
 * parameterless onViewClicked. unbind clears the fields and listeners and throws if it is called a
 * second time.
 */
package com.ixvoza.model.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class RegisterSActivity_ViewBinding implements Unbinder {
  private RegisterSActivity target;

  /**
   * This and the three view fields below exist only so that unbind can remove the listeners it
   * attached.
   */
  private View btnNextView;

  private View ivBackView;

  private View relBaseView;

  private View registerAgreementView;

  public RegisterSActivity_ViewBinding(RegisterSActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSActivity_ViewBinding(final RegisterSActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong type here throws at bind time instead of failing later on first use.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These form inputs get fields only; their text is read when the next button is clicked.
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'phone'", EditText.class);
    target.weChat = Utils.findRequiredViewAsType(source, R.id.register_wechat, "field 'weChat'", EditText.class);
    target.faceBook = Utils.findRequiredViewAsType(source, R.id.register_facebook, "field 'faceBook'", EditText.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.register_qq, "field 'qq'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Back clicks call the parameterless handler, which only finishes the activity.
        target.onViewClicked();
      }
    });
    target.tvBaseTitles = Utils.findRequiredViewAsType(source, R.id.tv_base_titles, "field 'tvBaseTitles'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // relBase is both a field and a click source; its clicks reach onViewClicked(View), which has
    // no case for this id.
    view = Utils.findRequiredView(source, R.id.rel_base, "field 'relBase' and method 'onViewClicked'");
    target.relBase = Utils.castView(view, R.id.rel_base, "field 'relBase'", RelativeLayout.class);
    relBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The agreement link has no field, only a listener, so registerAgreementView is its sole
    // reference.
    view = Utils.findRequiredView(source, R.id.register_agreement, "method 'onViewClicked'");
    registerAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSActivity target = this.target;
    // target doubles as the bound flag: it is null only after a first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.edtUsername = null;
    target.phone = null;
    target.weChat = null;
    target.faceBook = null;
    target.qq = null;
    target.radioGroup = null;
    target.ivBack = null;
    target.tvBaseTitles = null;
    target.tvSave = null;
    target.relBase = null;

    // Each listener is set to null before its reference is dropped, so the views no longer call
    // back into the cleared activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    relBaseView.setOnClickListener(null);
    relBaseView = null;
    registerAgreementView.setOnClickListener(null);
    registerAgreementView = null;
  }
}
