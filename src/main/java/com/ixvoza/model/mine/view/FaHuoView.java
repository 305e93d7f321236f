/*
 * Paired callbacks for nine requests: price, time, FaHuo submission, other-country data,
 * OtherNoEms, OT price, OT, Tun FaHuo and EMS FaHuo. Each success form takes a result string and
 * each error form takes the exception. Implementers must provide all eighteen methods, because the
 * interface gives no defaults.
 */
package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface FaHuoView extends BaseView {
    void setPriceOnSuccess(String data);

    void setPriceOnError(Exception e);

    void setTimeOnSuccess(String data);

    void setTimeOnError(Exception e);

    void setFaHuoOnSuccess(String result);

    void setFaHuoOnError(Exception e);

    void setOtherCountry(String data);

    void setOtherCountryOnError(Exception e);


    void setOtherNoEmsOnSuccess(String data);

    void setOtherNoEmsOnError(Exception e);

    void setOTPriceOnSuccess(String data);

    void setOTPriceOnError(Exception e);

    void setOTOnSuccess(String data);

    void setOTOnError(Exception e);

    void setTunFaHuoOnSuccess(String result);

    void setTunOnError(Exception e);

    void setEMSFaHuoOnSSuccess(String result);

    void setEMSFaHuoSOnError(Exception e);
}
