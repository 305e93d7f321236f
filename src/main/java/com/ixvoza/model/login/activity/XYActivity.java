/*
 * Displays the user agreement: it sets the title and renders test.pdf from the app assets in the
 * PDFView. The back button finishes the screen. ButterKnife binds the fields in onCreate, and
 * toActivity can start it from any Context.
 */
package com.ixvoza.model.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixvoza.R;
import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.model.mvp.activity.BaseActivity;

public class XYActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_base_titles)
    TextView tvBaseTitles;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rel_base)
    RelativeLayout relBase;
    @BindView(R.id.pdf_view)
    PDFView pdfView;

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed when the context is not an activity, for example an
     * application context.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, XYActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xy;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        tvBaseTitles.setText("用户协议");
        // fromAsset reads from the packaged assets, so the file name here must match an asset that
        // ships with the app.
        pdfView.fromAsset("test.pdf").load();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, which sets up the layout that the ids are looked up in.
        ButterKnife.bind(this);
    }


    /**
     * The only click handler; no other view on this screen reacts to taps.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
