/*
 * Connects EditEmailActivity's fields to its views. The constructor looks up each id inside the
 * source view, casts the view to the field's type and stores it in the activity. It also wires the
 * back icon and the confirm button to onViewClicked. unbind undoes all of this by clearing the
 * fields and removing both click listeners. It works only once per binding instance.
 */
package com.ixvoza.model.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class EditEmailActivity_ViewBinding implements Unbinder {
  private EditEmailActivity target;

  private View ivBackView;

  private View btnConfimView;

  /**
   * This form binds against the window's decor view, so the activity's content views must already
   * exist; otherwise the lookups below throw.
   */
  public EditEmailActivity_ViewBinding(EditEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditEmailActivity_ViewBinding(final EditEmailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message thrown when the id is missing
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still pending, so a
    // quick double tap on a view gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBaseTitles = Utils.findRequiredViewAsType(source, R.id.tv_base_titles, "field 'tvBaseTitles'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.relBase = Utils.findRequiredViewAsType(source, R.id.rel_base, "field 'relBase'", RelativeLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confim, "field 'btnConfim' and method 'onViewClicked'");
    target.btnConfim = Utils.castView(view, R.id.btn_confim, "field 'btnConfim'", Button.class);
    btnConfimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditEmailActivity target = this.target;
    // A second call to unbind fails at once instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBaseTitles = null;
    target.tvSave = null;
    target.relBase = null;
    target.editName = null;
    target.btnConfim = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnConfimView.setOnClickListener(null);
    btnConfimView = null;
  }
}
