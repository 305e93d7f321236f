/*
 * Callback contract for an order-filling screen. It has seven success/error pairs: ZiTi,
 * TunFaHuo/Tun, FaHuo, price, date, stockpil and ZiTiTun. Each success passes the raw JSON string
 * and each failure passes the Exception.
 */
package com.ixvoza.model.cart.view;

import com.ixvoza.model.mvp.BaseView;

public interface FillOrderView extends BaseView {
    void setZiTiOnSuccess(String json);

    void setZiTiOnError(Exception e);

    void setTunFaHuoOnSuccess(String json);

    void setTunOnError(Exception e);

    void setFaHuoOnSuccess(String json);

    void setFaHuoOnError(Exception e);

    void setPriceOnSuccess(String json);

    void setPriceOnError(Exception e);

    void setDateOnSuccess(String json);

    void setDateOnError(Exception e);

    void stockpilOnSuccess(String json);

    void stockpilOnError(Exception e);

    void setZiTiTunOnSuccess(String json);

    void setZiTiOnTunError(Exception e);
}
