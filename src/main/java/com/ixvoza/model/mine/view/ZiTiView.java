/*
 * Paired success and error callbacks for price, date, ZiTi submission and ZiTi Tun requests, with
 * results arriving as raw strings or exceptions.
 */
package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface ZiTiView extends BaseView {
    void setPriceOnSuccess(String data);

    void setPriceOnError(Exception e);

    void setDateOnSuccess(String data);

    void setDateOnError(Exception e);

    void setZiTiOnSuccess(String result);

    void setZiTiOnError(Exception e);

    void setZiTiTunOnSuccess(String result);

    void setZiTiOnTunError(Exception e);
}
