/*
 * Sends cart-related POST requests, each authenticated with the stored login token, and hands the
 * raw response strings back to the attached CartView. Each request is asynchronous. When its
 * callback fires, it checks that the view is still attached; if not, the result is dropped, and
 * the view gets neither success nor error. Parsing the response text is left to the view.
 */
package com.ixvoza.model.cart.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.ixvoza.app.Constants;
import com.ixvoza.model.cart.view.CartView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.List2StringUtils;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartPresenter extends BasePresenter<CartView> {
    //    请求获取购物车渠道列表的数据
    public void setCatChannleData() {
        // The token is read fresh on each call. When it is empty or null, the method returns
        // without sending anything, and the view gets no callback at all.
        String token = SPUtils.getString(getContext(), "token");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Only the token header is sent. The channel-list request carries no body parameters.
        OkHttpUtils.post()//
                .url(Constants.CART_CHANNEL_List)
                .addHeader("Token", token)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {//获取数据之前应该判断是否和对方界面还连接
                            // The exception from the HTTP layer is passed through unchanged, and
                            // nothing is retried.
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
    //    请求获取购物车列表的数据

    public void setCartXDataXX(final String repository, final String seachannel) {
        String token = SPUtils.getString(getContext(), "token");

        OkHttpUtils.post()//
                .url("https://www.store.example/core/api/Cart/cartList_v1")
                .addHeader("Token", token)
                .addParams("repository", repository) //分仓代码
                .addParams("seachannel", seachannel) //数据渠道
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }

    //请求价格的数据
    public void setPrice(String goodsCode, String seachannel) {
        String token = SPUtils.getString(getContext(), "token");

        JSONArray array = new JSONArray();
        JsonObject object1 = new JsonObject();
        JSONObject object = new JSONObject();
        try {
            object.put("", goodsCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        array.put(object);
        // The single goods code goes into a one-element list. List2StringUtils joins it using the
        // comma and quote arguments, and the result is wrapped in square brackets. The server
        // receives it under goods_code as bracketed list text rather than the bare code.
        List<String> reference = new ArrayList<>();
        reference.add(goodsCode);
        String json1 = "[" + List2StringUtils.ListToString(reference, ",", "\"") + "]";
        Log.e("sss", "sss:::::::" + json1);
        // Only the bracketed text and the channel are posted. The reply goes whole to
        // setPriceOnSuccess and a failure goes to setPriceOnError.
        OkHttpUtils.post()//
                .url(Constants.CART_SHOP_PRICE)
                .addHeader("Token", token)
                .addParams("goods_code", json1) //goodsCode
                .addParams("seachannel", seachannel) //数据渠道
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
                        // Any reply that arrives counts as success here. The view must read the
                        // response text to find out whether the server accepted the request.
                        if (isAttachView()) {
                            getBaseView().setPriceOnSuccess(response);
                        }
                    }
                });
    }

}
