/*
 * A single success and error callback pair, taking the result string or exception.
 */
package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface NotinStorageView extends BaseView {
    void setOnSuccess(String result);

    void setOnError(Exception e);
}
