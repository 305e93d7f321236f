/*
 * Connects HomeFragment to its layout: the constructor finds each required view by id in the
 * source view, stores it in the fragment's fields and routes the clickable ones to onViewClicked
 * through debouncing listeners. The clickable views are also kept here so that unbind can detach
 * their listeners. unbind clears every field it set and may run once per binding; a second call
 * throws.
 */
package com.ixvoza.model.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvoza.R;
import com.ixvoza.model.home.weigit.BannerIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * The clickable views are held only so unbind can remove their listeners. The title_search and
   * two category views have no fragment field, so these fields are their only references here.
   */
  private View ivImage1View;

  private View ivImage2View;

  private View ivImage3View;

  private View ivImage4View;

  private View ivPhotosView;

  private View titleSearchView;

  private View fragmentHomeClothesView;

  private View fragmentHomeShoesView;

  /**
   * Every lookup uses findRequiredView, which throws if the id is missing from source, and the
   * description text names the field or method in that error. castView checks the type, so
   * changing a layout view to another class also fails here.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", BannerIndicator.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.recyList1 = Utils.findRequiredViewAsType(source, R.id.recy_list1, "field 'recyList1'", RecyclerView.class);
    target.recyShoae = Utils.findRequiredViewAsType(source, R.id.recy_shoae, "field 'recyShoae'", RecyclerView.class);
    target.recyChild = Utils.findRequiredViewAsType(source, R.id.recy_child, "field 'recyChild'", RecyclerView.class);
    // Views that are both fields and click targets are found once, cast for the field and then
    // given a listener. That listener calls onViewClicked with the clicked view, whose id picks
    // the branch.
    view = Utils.findRequiredView(source, R.id.iv_image1, "field 'ivImage1' and method 'onViewClicked'");
    target.ivImage1 = Utils.castView(view, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    ivImage1View = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_2, "field 'ivImage2' and method 'onViewClicked'");
    target.ivImage2 = Utils.castView(view, R.id.iv_image_2, "field 'ivImage2'", ImageView.class);
    ivImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image3, "field 'ivImage3' and method 'onViewClicked'");
    target.ivImage3 = Utils.castView(view, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    ivImage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image4, "field 'ivImage4' and method 'onViewClicked'");
    target.ivImage4 = Utils.castView(view, R.id.iv_image4, "field 'ivImage4'", ImageView.class);
    ivImage4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are only looked up with a type check and stored.
    target.relSeach = Utils.findRequiredViewAsType(source, R.id.rel_seach, "field 'relSeach'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.ivHomeSearch = Utils.findRequiredViewAsType(source, R.id.iv_home_search, "field 'ivHomeSearch'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameToolbar = Utils.findRequiredViewAsType(source, R.id.frame_toolbar, "field 'frameToolbar'", FrameLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.iv_photos, "field 'ivPhotos' and method 'onViewClicked'");
    target.ivPhotos = Utils.castView(view, R.id.iv_photos, "field 'ivPhotos'", ImageView.class);
    ivPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // title_search, fragment_home_clothes and fragment_home_shoes need only a click handler. They
    // are found without a cast and kept here purely for unbind.
    view = Utils.findRequiredView(source, R.id.title_search, "method 'onViewClicked'");
    titleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_clothes, "method 'onViewClicked'");
    fragmentHomeClothesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_shoes, "method 'onViewClicked'");
    fragmentHomeShoesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read first and the field nulled before clearing, so a second call finds null and
    // throws IllegalStateException.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference from the fragment so the old layout is no longer held through it.
    target.viewpager = null;
    target.indicator = null;
    target.recyList = null;
    target.recyList1 = null;
    target.recyShoae = null;
    target.recyChild = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.ivImage4 = null;
    target.relSeach = null;
    target.edtSearch = null;
    target.ivFinish = null;
    target.ivHomeSearch = null;
    target.toolbar = null;
    target.frameToolbar = null;
    target.convenientBanner = null;
    target.ivPhotos = null;

    // Removing the listeners stops clicks on the old views from reaching the fragment after
    // unbinding.
    ivImage1View.setOnClickListener(null);
    ivImage1View = null;
    ivImage2View.setOnClickListener(null);
    ivImage2View = null;
    ivImage3View.setOnClickListener(null);
    ivImage3View = null;
    ivImage4View.setOnClickListener(null);
    ivImage4View = null;
    ivPhotosView.setOnClickListener(null);
    ivPhotosView = null;
    titleSearchView.setOnClickListener(null);
    titleSearchView = null;
    fragmentHomeClothesView.setOnClickListener(null);
    fragmentHomeClothesView = null;
    fragmentHomeShoesView.setOnClickListener(null);
    fragmentHomeShoesView = null;
  }
}
