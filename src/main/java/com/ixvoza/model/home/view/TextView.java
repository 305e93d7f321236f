/*
 * Callbacks for one request: the raw answer text on success, the exception on failure.
 */
package com.ixvoza.model.home.view;

import com.ixvoza.model.mvp.BaseView;

public interface TextView extends BaseView {
    void setTextOnSuccess(String response);
    void setTextError(Exception e);
}
