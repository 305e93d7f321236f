/*
 * Fills AddChinaActivity's annotated fields from views found under a root view. It routes clicks
 * on edtCountry, tvSave and ivBack to the activity's onViewClicked methods. unbind reverses this
 * by clearing every field and listener, and it can run only once per binding. The one-argument
 * constructor searches the window's decor view, so the layout must already be set.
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

public class AddChinaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects this and fails.
   */
  private AddChinaActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View viewEdtCountry;

  private View viewTvSave;

  private View viewIvBack;

  public AddChinaActivity_ViewBinding(AddChinaActivity target) {
    // Uses the activity's decor view as the search root, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddChinaActivity_ViewBinding(final AddChinaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.tvBaseTitles = Utils.findRequiredViewAsType(source, R.id.tv_base_titles, "field 'tvBaseTitles'", TextView.class);
    target.relBase = Utils.findRequiredViewAsType(source, R.id.rel_base, "field 'relBase'", RelativeLayout.class);
    // Each clickable view is looked up once, cast into its field, kept for unbind, and then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.edt_country, "field 'edtCountry' and method 'onViewClicked'");
    target.edtCountry = Utils.castView(view, R.id.edt_country, "field 'edtCountry'", TextView.class);
    viewEdtCountry = view;
    // DebouncingOnClickListener filters out near-simultaneous repeat clicks before calling
    // doClick. This listener passes the view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtUserphone = Utils.findRequiredViewAsType(source, R.id.edt_userphone, "field 'edtUserphone'", EditText.class);
    target.edtProvide = Utils.findRequiredViewAsType(source, R.id.edt_provide, "field 'edtProvide'", EditText.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtCity'", EditText.class);
    target.edtStreert = Utils.findRequiredViewAsType(source, R.id.edt_streert, "field 'edtStreert'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The back button calls the overload with no arguments, since it needs no view id.
        target.onViewClicked();
      }
    });
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.constraintCountry = Utils.findRequiredViewAsType(source, R.id.constraint_country, "field 'constraintCountry'", ConstraintLayout.class);
    // Divider views need no cast beyond View, so findRequiredView is enough.
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tv3 = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3'");
    target.tvProvide = Utils.findRequiredViewAsType(source, R.id.tv_provide, "field 'tvProvide'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view_4, "field 'view4'");
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view_5, "field 'view5'");
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
    target.view6 = Utils.findRequiredView(source, R.id.view_6, "field 'view6'");
    target.tvPostcode = Utils.findRequiredViewAsType(source, R.id.tv_postcode, "field 'tvPostcode'", TextView.class);
    target.view7 = Utils.findRequiredView(source, R.id.view_7, "field 'view7'");
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.view8 = Utils.findRequiredView(source, R.id.view_8, "field 'view8'");
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.conBase = Utils.findRequiredViewAsType(source, R.id.con_base, "field 'conBase'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AddChinaActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity throws NullPointerException instead of
    // reaching views that are no longer bound.
    target.tvBaseTitles = null;
    target.relBase = null;
    target.edtCountry = null;
    target.edtName = null;
    target.edtUserphone = null;
    target.edtProvide = null;
    target.edtCity = null;
    target.edtStreert = null;
    target.tvSave = null;
    target.ivBack = null;
    target.tvCountry = null;
    target.ivRight = null;
    target.constraintCountry = null;
    target.view1 = null;
    target.tvUsername = null;
    target.view2 = null;
    target.tvPhone = null;
    target.tv3 = null;
    target.tvProvide = null;
    target.view4 = null;
    target.tvCity = null;
    target.view5 = null;
    target.tvStreet = null;
    target.view6 = null;
    target.tvPostcode = null;
    target.view7 = null;
    target.tvCard = null;
    target.view8 = null;
    target.tvDesc = null;
    target.conBase = null;

    // Listeners are removed from the kept views because the activity's fields are already null.
    // After this, clicks no longer reach the activity.
    viewEdtCountry.setOnClickListener(null);
    viewEdtCountry = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
