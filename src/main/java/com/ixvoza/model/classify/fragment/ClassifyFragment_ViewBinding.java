/*
 * Butter Knife binding for ClassifyFragment. The constructor finds each bound view in the inflated
 * root and assigns it to the fragment field. It also gives edt_search, iv_photos and title_search
 * a debounced click listener that forwards to onViewClicked. A missing id or wrong view type
 * throws with the field name in the message, so the layout and the fields must stay in step.
 * unbind clears every field and listener and may run only once.
 */
package com.ixvoza.model.classify.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View edtSearchView;

  private View ivPhotosView;

  private View titleSearchView;

  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    target.classifyList = Utils.findRequiredViewAsType(source, R.id.classify_list, "field 'classifyList'", RecyclerView.class);
    target.classifyContent = Utils.findRequiredViewAsType(source, R.id.classify_content, "field 'classifyContent'", FrameLayout.class);
    target.ivHomeSearch = Utils.findRequiredViewAsType(source, R.id.iv_home_search, "field 'ivHomeSearch'", ImageView.class);
    // The untyped lookup is used because this view also needs a listener; castView then checks
    // that it is a TextView.
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edtSearch' and method 'onViewClicked'");
    target.edtSearch = Utils.castView(view, R.id.edt_search, "field 'edtSearch'", TextView.class);
    edtSearchView = view;
    // DebouncingOnClickListener ignores repeated rapid clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relSeach = Utils.findRequiredViewAsType(source, R.id.rel_seach, "field 'relSeach'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameToolbar = Utils.findRequiredViewAsType(source, R.id.frame_toolbar, "field 'frameToolbar'", FrameLayout.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photos, "field 'ivPhotos' and method 'onViewClicked'");
    target.ivPhotos = Utils.castView(view, R.id.iv_photos, "field 'ivPhotos'", ImageView.class);
    ivPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_search has a listener but no field on the fragment, so only the view reference is kept
    // here.
    view = Utils.findRequiredView(source, R.id.title_search, "method 'onViewClicked'");
    titleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyList = null;
    target.classifyContent = null;
    target.ivHomeSearch = null;
    target.edtSearch = null;
    target.relSeach = null;
    target.toolbar = null;
    target.frameToolbar = null;
    target.ivFinish = null;
    target.ivPhotos = null;

    // Removing the listeners drops the anonymous classes that hold the fragment.
    edtSearchView.setOnClickListener(null);
    edtSearchView = null;
    ivPhotosView.setOnClickListener(null);
    ivPhotosView = null;
    titleSearchView.setOnClickListener(null);
    titleSearchView = null;
  }
}
