/*
 * Success and error callbacks for the update request, taking the result string or exception.
 */
package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface MineView extends BaseView {
    void setUpdateOnSuccess(String data);

    void setUpdateOnError(Exception e);

}
