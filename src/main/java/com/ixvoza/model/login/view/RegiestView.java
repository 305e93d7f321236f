/*
 * Receives the raw country-list response, or its error, from RegiestPresenter.
 */
package com.ixvoza.model.login.view;

import com.ixvoza.model.mvp.BaseView;

public interface RegiestView extends BaseView {
    void setCountryListOnSuccess(String json);
    void setCountryListOnError(Exception e);
}
