package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface OrderDetailsXView extends BaseView {
    void setOnXSuccess(String result);
    void saveCustomOrderResult(boolean line, String delivery_id, String content);

    void setOnXOnError(Exception e);

}
