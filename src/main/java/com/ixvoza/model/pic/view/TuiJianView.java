/*
 * Callbacks TuijianPresenter uses for page, delete and forward results; delete results carry back
 * the list position of the affected item.
 */
package com.ixvoza.model.pic.view;

import com.ixvoza.model.mvp.BaseView;

public interface TuiJianView extends BaseView {
    void setOnSuccess(String response);

    void setOnError(Exception e);

    void setDeleteOnSuccess(String response, int position);

    void setDeleterOnError(Exception e);

    void forwardResult(boolean success, int position, long time);
}
