/*
 * Binds the XYActivity layout. The constructor looks up the back button, title, save text, base
 * layout and PDF viewer by id, then stores each one in the activity's field. Only the back button
 * gets a debounced listener, which forwards to onViewClicked. unbind nulls every field, detaches
 * that single listener, and throws on a second call.
 */
package com.ixvoza.model.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixvoza.R;

public class XYActivity_ViewBinding implements Unbinder {
  private XYActivity target;

  /**
   * The only stored view, because the back button is the only one with a listener to remove.
   */
  private View ivBackView;

  public XYActivity_ViewBinding(XYActivity target) {
    // Uses the decor view as the search root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public XYActivity_ViewBinding(final XYActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvBaseTitles = Utils.findRequiredViewAsType(source, R.id.tv_base_titles, "field 'tvBaseTitles'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // relBase and tvSave are bound only as fields with no listener, so clicks on them are not
    // handled here.
    target.relBase = Utils.findRequiredViewAsType(source, R.id.rel_base, "field 'relBase'", RelativeLayout.class);
    // A missing pdf_view or a view of another type throws here, before initView loads the
    // document.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    XYActivity target = this.target;
    // The first unbind sets target to null, so a repeat call throws instead of touching fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBaseTitles = null;
    target.tvSave = null;
    target.relBase = null;
    target.pdfView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
