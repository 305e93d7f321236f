/*
 * Success and error callbacks for the edit-name request, taking the result string or exception.
 */
package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface EditNameView extends BaseView {
    void setEditNameOnSuccess(String data);

    void setEditNameOnError(Exception e);

}
