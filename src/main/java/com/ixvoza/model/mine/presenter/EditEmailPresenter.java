/*
 * Posts the new email address as the field cemail to the user update endpoint, using the stored
 * token.
 */
package com.ixvoza.model.mine.presenter;

import com.ixvoza.model.mine.view.EditEmailView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class EditEmailPresenter extends BasePresenter<EditEmailView> {
    /**
     * content is sent exactly as given; this method does no format check.
     */
    public void setEmailData(String content) {
        String token = SPUtils.getString(getContext(), "token");
        //更改邮箱接口
        OkHttpUtils.post()
                .url("https://www.mall.example/core/api/User/updateInfo")
                .addHeader("Token", token)
                .addParams("cemail", content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {
                            // The outcome is reported through the view's setEditPhoneOnError and
                            // setEditPhoneOnSuccess callbacks, and only while the view is
                            // attached.
                            getBaseView().setEditPhoneOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()) {
                            getBaseView().setEditPhoneOnSuccess(response);
                        }
                    }
                });
    }
}
