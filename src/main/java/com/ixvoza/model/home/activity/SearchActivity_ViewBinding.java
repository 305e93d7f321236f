/*
 * Connects SearchActivity's annotated view fields and its onViewClicked method to views in the
 * activity's layout, and later disconnects them. The constructor finds each required view by id,
 * casts it to the field's type and assigns it. The three clickable views get a listener that
 * forwards to onViewClicked. unbind can run only once: it clears the fields, removes the listeners
 * and nulls target, and a second call throws IllegalStateException.
 */
package com.ixvoza.model.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixvoza.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewIvFinish;

  private View viewTitleSearch;

  private View viewIvPhotos;

  /**
   * The window's decor view is the search root, so ids are looked up anywhere in the activity
   * layout.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the description string names the field
    // in the error.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.ivHomeSearch = Utils.findRequiredViewAsType(source, R.id.iv_home_search, "field 'ivHomeSearch'", ImageView.class);
    // iv_finish is bound to the ivBack field and is also a click target, so it is found once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_finish, "field 'ivBack'", ImageView.class);
    viewIvFinish = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.search_tabs, "field 'mTabs'", TabLayout.class);
    target.mPagers = Utils.findRequiredViewAsType(source, R.id.search_pagers, "field 'mPagers'", ViewPager.class);
    // title_search and iv_photos have no fields; only their views are kept, so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.title_search, "method 'onViewClicked'");
    viewTitleSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photos, "method 'onViewClicked'");
    viewIvPhotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Nulling target first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.ivHomeSearch = null;
    target.ivBack = null;
    target.mTabs = null;
    target.mPagers = null;

    // Removing the listeners stops the views from holding references to the activity after
    // unbinding.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewTitleSearch.setOnClickListener(null);
    viewTitleSearch = null;
    viewIvPhotos.setOnClickListener(null);
    viewIvPhotos = null;
  }
}
