/*
 * Four success and error callback pairs, for order details, attributes, AddCart and push content,
 * each delivering the raw result string or the failing exception.
 */
package com.ixvoza.model.mine.view;

import com.ixvoza.model.mvp.BaseView;

public interface OrderDetailsView extends BaseView {
    void setOrderDetailsOnSuccess(String result);

    void setOrderDetailsOnError(Exception e);

    void setAttrOnSuccess(String result);

    void setAttrOnerror(Exception e);

    void setAddCartOnSuccess(String result);

    void setAddCartOnErr(Exception e);

    void setGetPushContentSuccess(String result);

    void setGetPushContentError(Exception e);
}
