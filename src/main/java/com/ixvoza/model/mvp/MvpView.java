/*
 * Requires every view to expose an Android Context through getContext().
 */
package com.ixvoza.model.mvp;

import android.content.Context;

/**
 * 所有View的基类
 * 类描述：MVP中的view
 */
public interface MvpView {
    Context getContext();
}
