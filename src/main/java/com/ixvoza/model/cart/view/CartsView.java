/*
 * Callback contract for a cart list screen. It covers four success/error pairs: list, CatChannle,
 * price and product deletion. Each success delivers the raw JSON string.
 */
package com.ixvoza.model.cart.view;

import com.ixvoza.model.mvp.BaseView;

public interface CartsView extends BaseView {
    void setCartListOnSuccess(String json);

    void setCartListOnError(Exception e);

    void setCatChannleOnSuccess(String json);

    void setCatChannleOnError(Exception e);

    void setPriceOnSuccess(String json);

    void setPriceOnError(Exception e);

    void deleteProductSuccess(String json);

    void deleteProductFail(Exception e);
}
