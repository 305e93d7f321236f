/*
 * Receives the raw registration response or error from UserRegisterPresenter.
 */
package com.ixvoza.model.login.view;

import com.ixvoza.model.mvp.BaseView;

public interface UserRegisterView extends BaseView {
    void setUserOnSuccess(String json);

    void setUserOnError(Exception e);
}
