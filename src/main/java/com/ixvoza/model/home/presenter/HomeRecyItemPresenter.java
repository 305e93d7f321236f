/*
 * Requests the category grid for RecyItemFragment. getitemData posts a JSON RequestBean, with an
 * empty header and body, to the classify endpoint. It returns the raw reply or the exception to
 * HomeRecyItemView while that view is attached. The request is built the same way as in
 * HomePresenter.getitemData.
 */
package com.ixvoza.model.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.ixvoza.app.RequestBean;
import com.ixvoza.model.home.view.HomeRecyItemView;
import com.ixvoza.model.mvp.BasePresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * <p>描述：推荐页面九宫格数据</p>
 */
public class HomeRecyItemPresenter extends BasePresenter<HomeRecyItemView> {

    public void getitemData() {
        RequestBean requestBean = new RequestBean();
        RequestBean.HeaderBean headerBean = new RequestBean.HeaderBean();
        RequestBean.ReqBodyBean reqBody = new RequestBean.ReqBodyBean();
        requestBean.setHeader(headerBean);
        requestBean.setReqBody(reqBody);
        // Logs the body object at error level; this has no effect on the request.
        Log.e("requestBean", "requestBean" + reqBody);
        OkHttpUtils.postString()
                .url("https://www.mall-app.example/core/api/Api/classify")
                .content(new Gson().toJson(requestBean))
                .addHeader("token", "")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {
                            getBaseView().setRecyItemOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Without this check, a reply that lands after the fragment detaches would
                        // call into a view that is no longer attached.
                        if (isAttachView()) {
                            getBaseView().setRecyItemSuccess(response);
                        }
                    }
                });
    }

}
