/*
 * Binds and releases the edtTest field of Texta. The one-argument constructor uses the window's
 * decor view as the root, and the two-argument constructor looks up edt_test inside the given
 * view.
 */
package com.ixvoza.model.home.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class Texta_ViewBinding implements Unbinder {
  private Texta target;

  public Texta_ViewBinding(Texta target) {
    this(target, target.getWindow().getDecorView());
  }

  public Texta_ViewBinding(Texta target, View source) {
    this.target = target;

    target.edtTest = Utils.findRequiredViewAsType(source, R.id.edt_test, "field 'edtTest'", EditText.class);
  }

  @Override
  public void unbind() {
    Texta target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTest = null;
  }
}
