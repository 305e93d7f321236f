/*
 * Drives a product detail screen with four independent POSTs, each carrying the saved token: load
 * details, post a goods code to the add-to-cart endpoint constant, add a quantity of an item to
 * the cart, and load moments content. No state is kept between calls. Each response string or
 * exception goes to the matching OrderDetailsView callback, and only while the view is attached.
 */
package com.ixvoza.model.mine.presenter;

import com.ixvoza.app.Constants;
import com.ixvoza.model.mine.view.OrderDetailsView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsView> {
    /**
     * The argument named goodsId is sent as style_id, the same key getPushContent uses, so callers
     * must pass a style identifier here.
     */
    public void setOrderDetailsData(String goodsId) {
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post().url(Constants.ORDER_DETAILS).
                addHeader("Token", token).addParams("style_id", goodsId).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setOrderDetailsOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setOrderDetailsOnSuccess(response);
                }
            }
        });
    }

    //加入购物车
    public void setAttrData(String goodid) {
        String token = SPUtils.getString(getContext(), "token");

        // Sends goodid under goods_code to Constants.ADD_CART_SHOPPING; this key differs from
        // addCart, which sends goods_id.
        OkHttpUtils.post().url(Constants.ADD_CART_SHOPPING).
                addHeader("Token", token).addParams("goods_code", goodid).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setAttrOnerror(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setAttrOnSuccess(response);
                }
            }
        });
    }



    public void addCart(String goodsId, String qty, String repository) {
        String token = SPUtils.getString(getContext(), "token");
        // Posts goods_id, qty and repository to the fixed Cart/addCart endpoint. qty is a String,
        // so the caller handles any numeric formatting.
        OkHttpUtils.post().url("https://www.store-backend.example/core/api/Cart/addCart").
                addHeader("Token", token).addParams("goods_id", goodsId).addParams("qty", qty).addParams("repository",
                repository).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setAddCartOnErr(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setAddCartOnSuccess(response);
                }
            }
        });
    }

    public void getPushContent(String style_id) {
        String token = SPUtils.getString(getContext(), "token");
        // Posts the style_id to the moments content endpoint; success and failure go to the
        // push-content callbacks.
        OkHttpUtils.post().url("https://www.store-backend.example/core/api/MomentsUser/moments_content").
                addHeader("Token", token).addParams("style_id", style_id).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setGetPushContentError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setGetPushContentSuccess(response);
                }
            }
        });
    }
}
