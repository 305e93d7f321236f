/*
 * Base for load-more footer views. The constructor stores the context and calls initView at once;
 * subclasses then switch the footer between loading, normal, all-loaded and error states. initView
 * runs before any subclass field initialisers, so it must not rely on them.
 */
package com.solnonia.library.widget.refresh.base;

import android.content.Context;
import android.view.View;

/**
 * description：底部加载更多的视图基类
 */
public abstract class BaFooterView {

    protected Context mContext;
    protected View mFooterView;

    public BaFooterView(Context mContext){
        this.mContext = mContext;
        mFooterView = initView();
    }

    /**
     * 初始化FooterView的视图
     */
    public abstract View initView();

    /**
     * 获取FooterView的视图
     */
    public View getFooterView() {
        return mFooterView;
    }

    // 正在加载
    public abstract void loadding();

    // 一般加载
    public abstract void loadNormal();

    // 所有加载完成
    public abstract void allLoaded(boolean haveAll);

    // 加载出错
    public abstract void loaddingError(String result);

}
