/*
 * Connects ReccomdActivity's annotated view fields and its click method to views in the activity's
 * layout, and later disconnects them. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it. The three clickable views get a listener that forwards to
 * target.click. unbind works only once: it clears the fields and listeners and nulls target, and a
 * second call throws IllegalStateException.
 */
package com.ixvoza.model.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvoza.R;

public class ReccomdActivity_ViewBinding implements Unbinder {
  private ReccomdActivity target;

  private View viewIvFinish;

  private View viewIvPhotos;

  private View viewTitleSearch;

  /**
   * The window's decor view is the search root, so ids are looked up across the whole activity
   * layout.
   */
  public ReccomdActivity_ViewBinding(ReccomdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReccomdActivity_ViewBinding(final ReccomdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.recyReccomd = Utils.findRequiredViewAsType(source, R.id.recy_reccomd, "field 'recyReccomd'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // iv_finish is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'click'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    viewIvFinish = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not run
    // click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photos, "method 'click'");
    viewIvPhotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_search, "method 'click'");
    viewTitleSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReccomdActivity target = this.target;
    // Nulling target first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyReccomd = null;
    target.refresh = null;
    target.edtSearch = null;
    target.ivFinish = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewIvPhotos.setOnClickListener(null);
    viewIvPhotos = null;
    viewTitleSearch.setOnClickListener(null);
    viewTitleSearch = null;
  }
}
