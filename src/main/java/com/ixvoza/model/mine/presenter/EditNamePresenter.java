/*
 * Posts the new name as the field chinesename to the user update endpoint, using the stored token.
 */
package com.ixvoza.model.mine.presenter;

import com.ixvoza.model.mine.view.EditNameView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class EditNamePresenter extends BasePresenter<EditNameView> {
    /**
     * The name is sent unchanged; no length or blank check happens here.
     */
    public void setEditNamePresenter(String name) {
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post()
                .url("https://www.mall.example/core/api/User/updateInfo")
                .addHeader("Token", token)
                .addParams("chinesename", name)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {
                            // The error and the raw response string each reach the view only while
                            // it is attached.
                            getBaseView().setEditNameOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()) {
                            getBaseView().setEditNameOnSuccess(response);
                        }
                    }
                });
    }
}
