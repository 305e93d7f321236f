/*
 * Fetches classification data for a fixed fid of 10 and passes the raw response string, or the
 * failure, to the attached ClassifyView. The saved login token is read from shared preferences and
 * sent as a Token header on a form POST, and the result comes back asynchronously through a
 * StringCallback.
 */
package com.ixvoza.model.classify.presenter;

import com.ixvoza.model.classify.view.ClassifyView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ClassifyPersenter extends BasePresenter<ClassifyView> {
    //分类
    public void setClassifyData() {
        // The token is read on every call, so a token saved later is used by the next request.
        String token = SPUtils.getString(getContext(),"token");
        OkHttpUtils.post()
                .url("https://www.api-host.example/core/api/Api/classify")
                .addHeader("Token",token)
                .addParams("fid",String.valueOf(10))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The view can detach while the request is in flight, so each callback
                        // checks that it is still attached before using it.
                        if (isAttachView()){
                            getBaseView().setClassifyOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()){
                            getBaseView().setClassifyOnSuccess(response);
                        }
                    }
                });
    }
}
