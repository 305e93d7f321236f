/*
 * Connects MainActivity's two view fields to views looked up by id, and clears them again. The
 * one-argument constructor searches the activity's decor view. findRequiredViewAsType fails when a
 * view is missing or has the wrong type.
 */
package com.ixvoza;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvoza.weigit.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", NoScrollViewPager.class);
    target.btnNavigationview = Utils.findRequiredViewAsType(source, R.id.btn_navigationview, "field 'btnNavigationview'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeViewpager = null;
    target.btnNavigationview = null;
  }
}
