/*
 * Drives the cart list screen with token-authenticated POST requests. It fetches the cart for a
 * warehouse code and data channel, fetches the channel list, fetches an item's price and deletes
 * items. Each request is asynchronous and reports to the attached CartsView through a matching
 * success/error pair, carrying either the raw response text or the exception. Results that arrive
 * after the view detaches are dropped. The class has no fields of its own, so overlapping requests
 * do not interfere here, but their responses can reach the view in any order.
 */
package com.ixvoza.model.cart.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.ixvoza.app.Constants;
import com.ixvoza.model.cart.view.CartsView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.List2StringUtils;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CartsPresenter extends BasePresenter<CartsView> {

    //    请求获取购物车列表的数据
    public void setCartsDatas(final String repository, final String seachannel) {
        // This method has no empty-token check, so the request is sent whatever the stored token's
        // value.
        String token = SPUtils.getString(getContext(), "token");

        OkHttpUtils.post()//
                .url("https://www.store.example/core/api/Cart/cartList_v2")
                .addHeader("Token", token)
                .addParams("repository", repository) //分仓代码
                .addParams("seachannel", seachannel) //数据渠道
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {//获取数据之前应该判断是否和对方界面还连接
                            // On failure the view gets the exception only. Neither the repository
                            // nor the channel is passed back, so the view must track which list it
                            // asked for.
                            getBaseView().setCartListOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()) {
                            getBaseView().setCartListOnSuccess(response);
                        }

                    }
                });
    }

    /**
     * The same channel-list request as in CartPresenter, but reporting to CartsView. It is skipped
     * silently, with no callback, when no token is stored.
     */
    public void setCatChannleData() {
        String token = SPUtils.getString(getContext(), "token");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        OkHttpUtils.post()//
                .url(Constants.CART_CHANNEL_List)
                .addHeader("Token", token)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {//获取数据之前应该判断是否和对方界面还连接
                            getBaseView().setCatChannleOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()) {
                            getBaseView().setCatChannleOnSuccess(response);
                        }

                    }
                });
    }


    //请求价格的数据
    public void setShopPrice(final String goodsId, final String seachannel, String repository, String new_id) {
        Log.e("fafa421fsfsd", goodsId + "      " + seachannel);
        String token = SPUtils.getString(getContext(), "token");

        // The bracketed form is built only for the log line below. The request itself posts
        // goodsId as given.
        List<String> reference = new ArrayList<>();
        reference.add(goodsId);
        String json1 = "[" + List2StringUtils.ListToString(reference, ",", "\"") + "]";
        Log.e("价格", "价格Code" + json1);
        // Posts goods_id and new_id as given, together with the warehouse and channel.
        // seachannel_ot and exFeeInfo are always posted empty.
        OkHttpUtils.post()//
                .url(Constants.CART_SHOP_PRICE)
                .addHeader("Token", token)
                .addParams("goods_id", goodsId)  //goodsId
                .addParams("seachannel", seachannel) //数据渠道
                .addParams("repository", repository) //分仓代码
                .addParams("seachannel_ot", "")
                .addParams("exFeeInfo", "")
                .addParams("new_id", new_id)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {//获取数据之前应该判断是否和对方界面还连接
                            getBaseView().setPriceOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()) {
                            getBaseView().setPriceOnSuccess(response);
                        }
                    }
                });
    }

    /**
     * Deletes an item identified by its goods code within one warehouse.
     */
    public void deleteProduct(String code, String repository) {
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post()//
                .url("https://www.store.example/core/api/Cart/delete")
                .addHeader("Token", token)
                .addParams("goods_code", code)
                .addParams("repository", repository) //分仓代码
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {//获取数据之前应该判断是否和对方界面还连接
                            getBaseView().deleteProductFail(e);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any reply that arrives goes to deleteProductSuccess, so the view must
                        // decide from the response text whether the deletion took effect.
                        if (isAttachView()) {
                            getBaseView().deleteProductSuccess(response);
                        }
                    }
                });
    }

}
