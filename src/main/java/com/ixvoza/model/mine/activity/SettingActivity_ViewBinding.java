/*
 * Binds SettingActivity's views with Butter Knife. The constructor finds each annotated view by id
 * under a root view, casts it to the field's declared type and assigns it to the activity's field.
 * The seven clickable views also get a debouncing click listener that forwards to onViewClicked,
 * and each is kept in its own field. unbind clears the activity's fields and detaches those
 * listeners, and it can run only once. A missing or wrongly typed view makes the constructor
 * throw, naming the field in the message.
 */
package com.ixvoza.model.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoza.R;
import com.ixvoza.weigit.RoundedImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the "already unbound" marker.
   */
  private SettingActivity target;

  /**
   * These seven fields keep the clickable views so that unbind can remove their listeners after
   * the activity fields are cleared.
   */
  private View ivBackView;
  private View btnExitLoginView;
  private View consNameView;
  private View consPhoneView;
  private View consEmailView;
  private View consPasswordView;
  private View conAvatView;

  /**
   * Searches the whole window by starting from its decor view, so the activity's content view must
   * already be set when this runs.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // A reusable local that holds each clickable view between its lookup, cast, storage and
    // listener setup.
    View view;
    // The description string names the field and the handler, and it is used only in the error
    // thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier debounced click has
    // been handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call, and nothing keeps a
    // separate reference to them.
    target.tvBaseTitles = Utils.findRequiredViewAsType(source, R.id.tv_base_titles, "field 'tvBaseTitles'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.relBase = Utils.findRequiredViewAsType(source, R.id.rel_base, "field 'relBase'", RelativeLayout.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvUserphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tvUserphone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exit_login, "field 'btnExitLogin' and method 'onViewClicked'");
    target.btnExitLogin = Utils.castView(view, R.id.btn_exit_login, "field 'btnExitLogin'", Button.class);
    btnExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTouxiang = Utils.findRequiredViewAsType(source, R.id.tv_touxiang, "field 'tvTouxiang'", TextView.class);
    // Declared as a plain View, so no cast is needed.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cons_name, "field 'consName' and method 'onViewClicked'");
    target.consName = Utils.castView(view, R.id.cons_name, "field 'consName'", ConstraintLayout.class);
    consNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.constraUsers = Utils.findRequiredViewAsType(source, R.id.constra_users, "field 'constraUsers'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cons_phone, "field 'consPhone' and method 'onViewClicked'");
    target.consPhone = Utils.castView(view, R.id.cons_phone, "field 'consPhone'", ConstraintLayout.class);
    consPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_email, "field 'consEmail' and method 'onViewClicked'");
    target.consEmail = Utils.castView(view, R.id.cons_email, "field 'consEmail'", ConstraintLayout.class);
    consEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    view = Utils.findRequiredView(source, R.id.cons_password, "field 'consPassword' and method 'onViewClicked'");
    target.consPassword = Utils.castView(view, R.id.cons_password, "field 'consPassword'", ConstraintLayout.class);
    consPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is checked against RoundedImageView, so the layout must use that class for iv_icon or
    // the cast throws.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.con_avat, "field 'conAvat' and method 'onViewClicked'");
    target.conAvat = Utils.castView(view, R.id.con_avat, "field 'conAvat'", ConstraintLayout.class);
    conAvatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor; it must be called only once per binding.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field reset so the guard above works even if a later step fails.
    this.target = null;

    target.ivBack = null;
    target.tvBaseTitles = null;
    target.tvSave = null;
    target.relBase = null;
    target.tvname = null;
    target.tvUserphone = null;
    target.tvEmail = null;
    target.btnExitLogin = null;
    target.tvTouxiang = null;
    target.view1 = null;
    target.tvUsername = null;
    target.consName = null;
    target.view2 = null;
    target.tvPhone = null;
    target.view3 = null;
    target.constraUsers = null;
    target.consPhone = null;
    target.consEmail = null;
    target.view4 = null;
    target.consPassword = null;
    target.ivIcon = null;
    target.conAvat = null;

    // Removing the listeners breaks the link from each view to the activity that the anonymous
    // listeners held through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnExitLoginView.setOnClickListener(null);
    btnExitLoginView = null;
    consNameView.setOnClickListener(null);
    consNameView = null;
    consPhoneView.setOnClickListener(null);
    consPhoneView = null;
    consEmailView.setOnClickListener(null);
    consEmailView = null;
    consPasswordView.setOnClickListener(null);
    consPasswordView = null;
    conAvatView.setOnClickListener(null);
    conAvatView = null;
  }
}
