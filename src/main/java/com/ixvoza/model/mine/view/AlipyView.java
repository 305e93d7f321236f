/*
 * Success and error callbacks for an Alipy list request and a single Alipy request.
 */
package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface AlipyView extends BaseView {
    void setAlipyListOnSuccess(String data);

    void setAlipyListOnError(Exception e);

    void setAlipyOnError(Exception e);

    void setAlipyOnSuccess(String data);

}
