/*
 * Success and error callbacks for the password request, taking the result string or exception.
 */
package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface EditPassWordView extends BaseView {
    void setOnPassWordOnSuccess(String result);

    void setOnPassWordOnError(Exception e);

}
