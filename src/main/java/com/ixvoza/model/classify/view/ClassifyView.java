/*
 * Callbacks through which ClassifyPersenter delivers its raw response or error.
 */
package com.ixvoza.model.classify.view;

import com.ixvoza.model.mvp.BaseView;

public interface ClassifyView extends BaseView {
    void setClassifyOnSuccess(String response);
    void setClassifyOnError(Exception e);
}
