/*
 * Callback contract for a cart screen. The presenter hands back raw JSON on success or an
 * Exception on failure, for four separate request pairs.
 */
package com.ixvoza.model.cart.view;

import com.ixvoza.model.mvp.BaseView;

public interface CartView extends BaseView {
    void setCartOnSuccess(String json);

    void setCartOnError(Exception e);

    void setCatChannleOnSuccess(String json);

    void setCatChannleOnError(Exception e);

    void setPriceOnSuccess(String json);

    void setPriceOnError(Exception e);

    void setCartOnSuccessX(String json);

    void setCartOnErrorX(Exception e);
}
