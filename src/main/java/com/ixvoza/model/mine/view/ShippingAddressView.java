/*
 * Callbacks for the address list, plus delete callbacks whose success form carries a message and
 * an int position alongside it.
 */
package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface ShippingAddressView extends BaseView {
    void deleterAddressSuccess(String mess, int position);

    void deleterAddressError(Exception e);

    void getAddressListDataOnSuccess(String data);

    void getAddressListDataonError(Exception e);

}
