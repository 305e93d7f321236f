/*
 * Success and error callbacks for the HeadLines request, taking the result string or exception.
 */
package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface HeadLinesView extends BaseView {
    void HeadLinesOnSuccess(String data);

    void HeadLinesOnError(Exception e);

}
