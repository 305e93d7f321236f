package com.ixvoza.model.mvp;

import android.content.Context;

import com.ixvoza.app.MyApp;

/**
 * 所有Presenter的基类
 * 类描述：MVP中的presenter，onCreate 绑定 view，onDestroy 解绑
 */
public class MvpPresenter<V extends MvpView> {

    private V mView;

    public void onCreate(V view) {
        this.mView = view;
    }

    public void onDestroy() {
        this.mView = null;
    }

    public boolean isAttachView() {
        return this.mView != null;
    }

    public V getBaseView() {
        return this.mView;
    }

    /**
     * Some presenters read it in their constructor, before a view is attached; the application
     * context stands in then.
     */
    public Context getContext() {
        return this.mView != null ? this.mView.getContext() : MyApp.getContext();
    }
}
