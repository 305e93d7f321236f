/*
 * Connects FaHuoActivity's view fields to the ids in its layout, and routes clicks on the back
 * icon, the rela row and the tv_go_pay button to the activity's onViewClicked. Views are looked up
 * under the activity's decor view unless a root view is passed in. Each lookup throws at once if
 * the id is missing or the view has a different type. The three clickable views are also kept in
 * private fields so that unbind, after clearing every field of the target, can still remove their
 * listeners; unbind may run only once.
 */
package com.ixvoza.model.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoza.R;

public class FaHuoActivity_ViewBinding implements Unbinder {
  private FaHuoActivity target;

  private View ivBackView;

  private View relaView;

  private View tvGoPayView;

  public FaHuoActivity_ViewBinding(FaHuoActivity target) {
    // Searches the whole window, so this constructor is usable only after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public FaHuoActivity_ViewBinding(final FaHuoActivity target, View source) {
    this.target = target;

    View view;
    // The same lookup both assigns the field and supplies the view that gets the click listener,
    // so the id is resolved only once.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All three listeners call the same onViewClicked, which must tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela, "field 'rela' and method 'onViewClicked'");
    // The view with id rela is cast to LinearLayout, so castView throws if the layout uses another
    // view type for it.
    target.rela = Utils.castView(view, R.id.rela, "field 'rela'", LinearLayout.class);
    relaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_go_pay follows the same pattern: it is stored as a field and as tvGoPayView for later
    // listener removal.
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onViewClicked'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    tvGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on, views are bound as fields only, with no click listener attached in this
    // binding.
    target.recyFillOrder = Utils.findRequiredViewAsType(source, R.id.recy_fill_order, "field 'recyFillOrder'", RecyclerView.class);
    target.tvBaseTitles = Utils.findRequiredViewAsType(source, R.id.tv_base_titles, "field 'tvBaseTitles'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.relBase = Utils.findRequiredViewAsType(source, R.id.rel_base, "field 'relBase'", RelativeLayout.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.relAdress = Utils.findRequiredViewAsType(source, R.id.rel_adress, "field 'relAdress'", RelativeLayout.class);
    // views and view1 are bound as plain View, so no cast is done and any view type with these ids
    // is accepted.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    target.relXiangqing = Utils.findRequiredViewAsType(source, R.id.rel_xiangqing, "field 'relXiangqing'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivGuoji = Utils.findRequiredViewAsType(source, R.id.iv_guoji, "field 'ivGuoji'", ImageView.class);
    target.releGuoji = Utils.findRequiredViewAsType(source, R.id.rele_guoji, "field 'releGuoji'", RelativeLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.rbnJinkuai = Utils.findRequiredViewAsType(source, R.id.rbn_jinkuai, "field 'rbnJinkuai'", RadioButton.class);
    target.rbnXuanzeshijian = Utils.findRequiredViewAsType(source, R.id.rbn_xuanzeshijian, "field 'rbnXuanzeshijian'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.relBaseRadio = Utils.findRequiredViewAsType(source, R.id.rel_base_radio, "field 'relBaseRadio'", RelativeLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // message and remark are bound from fahuo_-prefixed ids, so the layout ids differ from the
    // field names.
    target.message = Utils.findRequiredViewAsType(source, R.id.fahuo_message, "field 'message'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.fahuo_remark, "field 'remark'", EditText.class);
  }

  @Override
  public void unbind() {
    FaHuoActivity target = this.target;
    // target is set to null by the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvUsername = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.rela = null;
    target.tvGoPay = null;
    target.recyFillOrder = null;
    target.tvBaseTitles = null;
    target.tvSave = null;
    target.relBase = null;
    target.ivAddress = null;
    target.tvFirst = null;
    target.ivRight = null;
    target.relAdress = null;
    target.views = null;
    target.relXiangqing = null;
    target.tvPrice = null;
    target.ivGuoji = null;
    target.releGuoji = null;
    target.view1 = null;
    target.rbnJinkuai = null;
    target.rbnXuanzeshijian = null;
    target.radioGroup = null;
    target.relBaseRadio = null;
    target.tvTimer = null;
    target.tvAddr = null;
    target.back = null;
    target.message = null;
    target.remark = null;

    // Listeners are removed after the fields are cleared; this works because these view references
    // live in this binding, not in the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    relaView.setOnClickListener(null);
    relaView = null;
    tvGoPayView.setOnClickListener(null);
    tvGoPayView = null;
  }
}
