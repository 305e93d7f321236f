/*
 * Success and error callbacks for three requests, SuppList, store and DepartMnet, each delivering
 * the raw result string or the exception.
 */
package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface PurchaseListView extends BaseView {
    void setSuppListOnSuccess(String data);

    void setSuppListOnError(Exception e);

    void setStoreOnSuccess(String data);

    void setStoreOnError(Exception e);

    void setDepartMnetOnSuccess(String data);

    void setDepartMnetOnError(Exception e);
}
