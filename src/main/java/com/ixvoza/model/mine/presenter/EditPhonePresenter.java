/*
 * Posts the new phone number as the field cmobile to the user update endpoint, using the stored
 * token.
 */
package com.ixvoza.model.mine.presenter;

import com.ixvoza.model.mine.view.EditPhoneView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class EditPhonePresenter extends BasePresenter<EditPhoneView> {
    /**
     * The number is sent as given; this method does no format check.
     */
    public void setEditPhoneData(String phone) {
        String token = SPUtils.getString(getContext(), "token");
        //更改手机号接口
        OkHttpUtils.post()
                .url("https://www.mall.example/core/api/User/updateInfo")
                .addHeader("Token", token)
                .addParams("cmobile", phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {
                            // The error and the raw response string each reach the view only while
                            // it is attached.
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
