/*
 * Connects EditPassWordActivity's fields to its views, including both password fields. The
 * constructor finds each id in the source view, casts it and assigns it to the activity. It then
 * attaches listeners that forward taps on the back icon and the confirm button to onViewClicked.
 * unbind nulls every field and detaches both listeners so the activity can be released. It is
 * valid only once per binding.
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

public class EditPassWordActivity_ViewBinding implements Unbinder {
  private EditPassWordActivity target;

  private View ivBackView;

  private View btnConfimView;

  /**
   * Searches the window's decor view, so the activity's layout has to be in place before this
   * constructor runs.
   */
  public EditPassWordActivity_ViewBinding(EditPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPassWordActivity_ViewBinding(final EditPassWordActivity target, View source) {
    this.target = target;

    View view;
    // The text passed here is only used to build the exception message when the id cannot be found
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Taps that arrive while an earlier tap is still pending are dropped, so a fast double tap
    // does not submit the password twice.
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
    // The confirmation field is looked up as well. A layout without edit_name1 makes binding throw
    // before any click listener on confirm is attached.
    target.editName1 = Utils.findRequiredViewAsType(source, R.id.edit_name1, "field 'editName1'", EditText.class);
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
    EditPassWordActivity target = this.target;
    // Fails fast if bindings were already cleared, instead of clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBaseTitles = null;
    target.tvSave = null;
    target.relBase = null;
    target.editName = null;
    target.editName1 = null;
    target.btnConfim = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnConfimView.setOnClickListener(null);
    btnConfimView = null;
  }
}
