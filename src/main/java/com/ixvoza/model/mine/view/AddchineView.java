/*
 * Callbacks that receive country-list, address and address-distinguishing results as raw strings
 * or exceptions, plus a hook for showing a toast message.
 */
package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface AddchineView extends BaseView {
    void setCountryListOnSuccess(String data);

    void setCountryListOnError(Exception e);

    void setAddressOnSuccess(String data);

    void setAddressOnError(Exception e);

    void distinguishAddressSuccess(String data);

    void distinguishAddressError(Exception e);

    void toastMessage(String mess);
}
