/*
 * Sends the same classification request with a caller-chosen fid and forwards the raw JSON string
 * or the exception to the attached RightView. The token comes from shared preferences and goes out
 * as a Token header, and the reply arrives asynchronously through a StringCallback.
 */
package com.ixvoza.model.classify.presenter;

import com.ixvoza.model.classify.view.RightView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RightPresenter extends BasePresenter<RightView> {

    /**
     * id is sent unchanged as the fid form parameter.
     */
    public void setClsffifyRightData(String id) {
        String token = SPUtils.getString(getContext(),"token");
        OkHttpUtils.post()
                .url("https://www.api-host.example/core/api/Api/classify")
                .addHeader("Token",token)
                .addParams("fid",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Skips the view when it has detached before the asynchronous reply
                        // arrived; the success callback does the same.
                        if (isAttachView()){
                            getBaseView().setRightOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()){
                            getBaseView().setRightOnSuccess(response);
                        }
                    }
                });
    }

}
