/*
 * Binds TextZingActivity's tv_sao field and forwards its debounced clicks to the no-argument
 * onViewClicked. unbind clears the field and the listener, and throws if it is called a second
 * time.
 */
package com.ixvoza.model.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class TextZingActivity_ViewBinding implements Unbinder {
  private TextZingActivity target;

  private View tvSaoView;

  @UiThread
  public TextZingActivity_ViewBinding(TextZingActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextZingActivity_ViewBinding(final TextZingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sao, "field 'tvSao' and method 'onViewClicked'");
    target.tvSao = Utils.castView(view, R.id.tv_sao, "field 'tvSao'", TextView.class);
    tvSaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextZingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSao = null;

    tvSaoView.setOnClickListener(null);
    tvSaoView = null;
  }
}
