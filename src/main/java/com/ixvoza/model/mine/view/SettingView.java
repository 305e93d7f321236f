/*
 * Update-result callbacks, a toast hook, and modifySuccess, a no-argument notice that a
 * modification completed.
 */
package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface SettingView extends BaseView {
    void setUpdateOnSuccess(String data);

    void setUpdateOnError(Exception e);

    void toastMessage(String mess);

    void modifySuccess();
}
