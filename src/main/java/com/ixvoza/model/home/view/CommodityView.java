/*
 * Callbacks for one request: the raw answer text on success, the exception on failure.
 */
package com.ixvoza.model.home.view;

import com.ixvoza.model.mvp.BaseView;

public interface CommodityView extends BaseView {
    void getCommodityOnSuccess(String response);
    void getCommodityOnError(Exception e);
}
