/*
 * Callbacks for the X request, plus saveCustomOrderResult, which reports a success flag together
 * with the data and an error message.
 */
package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface OrderDetailsXView extends BaseView {
    void setOnXSuccess(String result);
    void saveCustomOrderResult(boolean isSuccess, String saveCustomOrderData, String errorMessage);

    void setOnXOnError(Exception e);

}
