/*
 * Posts an empty request to the module endpoint, the same one HomePresenter.setList calls. It
 * returns the raw reply or the exception to the attached view.
 */
package com.ixvoza.model.home.presenter;

import com.ixvoza.model.home.view.TextView;
import com.ixvoza.model.mvp.BasePresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * TextView here is the project's view type from model.home.view, not the Android widget.
 */
public class TextPresenter extends BasePresenter<TextView> {
    public void setText() {
        OkHttpUtils.post()
                .url("https://www.mall-app.example/core/api/Api/module")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {
                            getBaseView().setTextError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // If the view has detached, the response is silently dropped.
                        if (isAttachView()) {
                            getBaseView().setTextOnSuccess(response);
                        }

                    }
                });
    }
}
