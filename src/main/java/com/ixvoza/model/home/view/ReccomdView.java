/*
 * Callbacks for one request: the raw answer text on success, the exception on failure.
 */
package com.ixvoza.model.home.view;

import com.ixvoza.model.mvp.BaseView;

public interface ReccomdView extends BaseView {
    void setOnReccomdSuccess(String response);
    void setOnReccomdOnError(Exception e);
}
