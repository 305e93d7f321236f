/*
 * Success and error callbacks for the country-list request and the English address request, each
 * taking the raw result string or the exception.
 */
package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface EnglishAddressView extends BaseView {

    void setCountryListOnSuccess(String data);

    void setCountryListOnError(Exception e);

    void setEnglishOnSucess(String data);

    void setEnglishOnError(Exception e);
}
