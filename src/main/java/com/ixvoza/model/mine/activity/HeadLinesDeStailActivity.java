/*
 * Shows a titled page whose WebView loads, with JavaScript on, the URL passed as the "content"
 * extra by toActivity. Tapping the back icon closes the page. It has no presenter and loads
 * nothing else itself.
 */
package com.ixvoza.model.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoza.R;
import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.model.mvp.activity.BaseActivity;

public class HeadLinesDeStailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_base_titles)
    TextView tvBaseTitles;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rel_base)
    RelativeLayout relBase;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * The content string is later passed to loadUrl, so callers must supply a URL, not HTML text.
     */
    public static void toActivity(Context context, String content) {
        Intent intent = new Intent(context, HeadLinesDeStailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is created, since this screen makes no presenter calls.
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_headliness;
    }

    @Override
    protected void initView() {
        tvBaseTitles.setText("闪购头条");
        Intent intent = getIntent();
        String content = intent.getStringExtra("content");
        // JavaScript is enabled before loadUrl so that scripts on the first loaded page can run.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
