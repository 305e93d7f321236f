/*
 * Success and error callbacks for the records request, taking the result string or exception.
 */
package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface RecordsView extends BaseView {
    void setRecordsOnSuccess(String data);

    void setRecordsOnError(Exception e);
}
