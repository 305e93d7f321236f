/*
 * Assigns a WaitReceiptFragment's recyCarryOut and reshlayout fields from the layout by id; a
 * missing view or wrong type throws at bind time. unbind clears both fields and may run only once,
 * since a second call finds target null and throws.
 */
package com.ixvoza.model.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvoza.R;

public class WaitReceiptFragment_ViewBinding implements Unbinder {
  private WaitReceiptFragment target;

  public WaitReceiptFragment_ViewBinding(WaitReceiptFragment target, View source) {
    this.target = target;

    target.recyCarryOut = Utils.findRequiredViewAsType(source, R.id.recy_carry_out, "field 'recyCarryOut'", RecyclerView.class);
    target.reshlayout = Utils.findRequiredViewAsType(source, R.id.reshlayout, "field 'reshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WaitReceiptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyCarryOut = null;
    target.reshlayout = null;
  }
}
