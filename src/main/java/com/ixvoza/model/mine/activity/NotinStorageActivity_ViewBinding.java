/*
 * Connects NotinStorageActivity's title text, save text, image grid and refresh layout to its
 * layout. It finds each one inside a root view and stores it in the activity's fields, without
 * attaching any click listeners. unbind nulls the fields once and throws if called again.
 */
package com.ixvoza.model.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvoza.R;

public class NotinStorageActivity_ViewBinding implements Unbinder {
  private NotinStorageActivity target;

  @UiThread
  public NotinStorageActivity_ViewBinding(NotinStorageActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotinStorageActivity_ViewBinding(NotinStorageActivity target, View source) {
    this.target = target;

    target.tvBaseTitles = Utils.findRequiredViewAsType(source, R.id.tv_base_titles, "field 'tvBaseTitles'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.recyImg = Utils.findRequiredViewAsType(source, R.id.recy_img, "field 'recyImg'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotinStorageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the null check above.
    this.target = null;

    target.tvBaseTitles = null;
    target.tvSave = null;
    target.recyImg = null;
    target.smart = null;
  }
}
