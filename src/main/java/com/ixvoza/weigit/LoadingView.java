package com.ixvoza.weigit;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnonia.library.widget.loading.BaLoadingView;

/**
 * Loading overlay: a spinner while loading, a text for an empty result or a network error (a tap
 * on the error reaches the LoadingViewClickListener), nothing once loaded.
 */
public class LoadingView extends BaLoadingView {

    public interface LoadingViewClickListener {
        void loadingClick(BaLoadingView.LoadingStatus status);
    }

    private final ProgressBar mProgress;
    private final TextView mText;
    private boolean mResultNullVisible = true;
    private String mResultNullText = "暂无数据";
    private LoadingViewClickListener mListener;

    public LoadingView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        mProgress = new ProgressBar(context);
        addView(mProgress, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        addView(mText, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setLoadingStatus(LoadingStatus.LOADING);
    }

    public void setResultNullVisible(boolean visible) {
        mResultNullVisible = visible;
    }

    public void setResultNullDescribe(String title, String describe) {
        mResultNullText = TextUtils.isEmpty(describe) ? title : title + "\n" + describe;
    }

    public void setLoadingViewClickListener(LoadingViewClickListener listener) {
        mListener = listener;
    }

    @Override
    public void setLoadingStatus(final LoadingStatus status) {
        boolean shown = status == LoadingStatus.LOADING || status == LoadingStatus.NET_ERROR
                || (status == LoadingStatus.RESULT_NULL && mResultNullVisible);
        setVisibility(shown ? View.VISIBLE : View.GONE);
        mProgress.setVisibility(status == LoadingStatus.LOADING ? View.VISIBLE : View.GONE);
        mText.setVisibility(status == LoadingStatus.LOADING ? View.GONE : View.VISIBLE);
        mText.setText(status == LoadingStatus.NET_ERROR ? "网络错误，点击重试" : mResultNullText);
        // Only the error retries on a tap; in every state the overlay takes the touches itself
        setOnClickListener(status == LoadingStatus.NET_ERROR && mListener != null
                ? v -> mListener.loadingClick(status) : null);
    }
}
