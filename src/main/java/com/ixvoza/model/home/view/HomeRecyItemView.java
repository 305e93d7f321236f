/*
 * Success and error callbacks for one request, with the unparsed answer or the exception.
 */
package com.ixvoza.model.home.view;

import com.ixvoza.model.mvp.BaseView;

public interface HomeRecyItemView extends BaseView {
    void setRecyItemSuccess(String response);
    void setRecyItemOnError(Exception e);
}
