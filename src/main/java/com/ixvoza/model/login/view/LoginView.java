/*
 * Callbacks that LoginPresenter uses to deliver the raw login and token-refresh responses or their
 * errors.
 */
package com.ixvoza.model.login.view;

import com.ixvoza.model.mvp.BaseView;

public interface LoginView extends BaseView {
    void setLoginSuccess(String json);

    void setLoginOnError(Exception e);

    void setUpdateOnSuccess(String json);

    void setUpdateOnError(Exception e);

}
