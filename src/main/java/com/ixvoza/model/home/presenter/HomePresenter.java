/*
 * Loads home page data for a HomeView through four POST requests: the category grid, the module
 * list for banners and categories, the four-picture block, and a token refresh. Each call is
 * independent and asynchronous, and its result arrives as a raw string. Except for UpDataToken,
 * each result is passed to the matching success or error method of the view, but only while the
 * view is still attached. Nothing orders the calls, so responses can reach the view in any order.
 */
package com.ixvoza.model.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.ixvoza.app.Constants;
import com.ixvoza.app.RequestBean;
import com.ixvoza.model.home.view.HomeView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * <p>描述：首页页面</p>
 */
public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * 获取推荐页面九宫格
     */
    public void getitemData() {
        // The body is a RequestBean with an empty header and an empty request body; Gson
        // serialises it into the JSON posted below.
        RequestBean requestBean = new RequestBean();
        RequestBean.HeaderBean headerBean = new RequestBean.HeaderBean();
        RequestBean.ReqBodyBean reqBody = new RequestBean.ReqBodyBean();
        requestBean.setHeader(headerBean);
        requestBean.setReqBody(reqBody);
        Log.e("requestBean", "requestBean" + reqBody);
        // postString sends the JSON as the raw request body with the given media type, not as form
        // fields.
        OkHttpUtils.postString()
                .url("https://www.mall-app.example/core/api/Api/classify")
                .content(new Gson().toJson(requestBean))
                .addHeader("token", "")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Guarded like the other view callbacks here, so a detached view receives
                        // no call.
                        if (isAttachView()) {
                            getBaseView().setRecyItemOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()) {
                            getBaseView().setRecyItemSuccess(response);
                        }
                    }
                });
    }


    /**
     * 推荐页面获取两个轮播图和两个类别数据
     */
    public void setList() {
        // Sends no parameters or headers; the response feeds setList on the view.
        OkHttpUtils.post()
                .url("https://www.mall-app.example/core/api/Api/module")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {
                            getBaseView().setListOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()) {
                            getBaseView().setList(response);
                        }
                    }
                });
    }


    /**
     * 推荐页面获取四幅图
     */
    public void setRecommend() {
        // The saved token goes in a Token header; SPUtils supplies whatever was last stored under
        // the key token.
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post()
                .url(Constants.FOUR_PIC)
                .addHeader("Token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {
                            getBaseView().setRecommendOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()) {
                            getBaseView().setRecommendOnSuccess(response);
                        }
                    }
                });
    }

    /**
     * 更新保存的Token
     */
    public void UpDataToken() {
        // Reads the saved token, but both callbacks are empty, so the response is neither stored
        // nor passed to the view.
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post()
                .url(Constants.UPDATE_TOKEN)
                .addHeader("Token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {


                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }
}
