/*
 * Callbacks that receive RightPresenter's raw response string or its request exception.
 */
package com.ixvoza.model.classify.view;

import com.ixvoza.model.mvp.BaseView;

public interface RightView extends BaseView {
    void setRightOnSuccess(String response);
    void setRightOnError(Exception e);
}
