/*
 * Success and error callbacks for an edit request, named EditPhone despite the interface name.
 */
package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface EditEmailView extends BaseView {
    void setEditPhoneOnSuccess(String data);

    void setEditPhoneOnError(Exception e);

}
