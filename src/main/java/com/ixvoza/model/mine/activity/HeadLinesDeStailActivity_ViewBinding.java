/*
 * Connects a HeadLinesDeStailActivity to its layout. The constructor finds the back button, two
 * title-bar text views, the bar layout and the web view inside a root view, and stores each one in
 * the activity's fields. Taps on the back button pass through a debouncing listener to
 * onViewClicked. unbind undoes this once by nulling the fields and detaching the listener, and a
 * second call throws.
 */
package com.ixvoza.model.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class HeadLinesDeStailActivity_ViewBinding implements Unbinder {
  private HeadLinesDeStailActivity target;

  private View view7f0901c6;

  @UiThread
  public HeadLinesDeStailActivity_ViewBinding(HeadLinesDeStailActivity target) {
    // This form uses the window's decor view as the lookup root, so the activity's content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadLinesDeStailActivity_ViewBinding(final HeadLinesDeStailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept so unbind can remove the click listener from the same view later.
    view7f0901c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBaseTitles = Utils.findRequiredViewAsType(source, R.id.tv_base_titles, "field 'tvBaseTitles'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.relBase = Utils.findRequiredViewAsType(source, R.id.rel_base, "field 'relBase'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadLinesDeStailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind fails the null check
    // above.
    this.target = null;

    target.ivBack = null;
    target.tvBaseTitles = null;
    target.tvSave = null;
    target.relBase = null;
    target.webview = null;

    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
  }
}
