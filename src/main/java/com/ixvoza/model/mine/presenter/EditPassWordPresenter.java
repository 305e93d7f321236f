/*
 * Posts the new password and its confirmation as password1 and password2 to the user update
 * endpoint, using the stored token.
 */
package com.ixvoza.model.mine.presenter;

import com.ixvoza.model.mine.view.EditPassWordView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class EditPassWordPresenter extends BasePresenter<EditPassWordView> {
    /**
     * Both values are sent as given and are not compared with each other in this method.
     */
    public void setPassWordData(String newPassWord, String confirmPassWord) {
        String token = SPUtils.getString(getContext(), "token");
        //修改密码接口
        OkHttpUtils.post()
                .url("https://www.mall.example/core/api/User/updateInfo")
                .addHeader("Token", token)
                .addParams("password1", newPassWord)
                .addParams("password2", confirmPassWord)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {
                            // Failures go to setOnPassWordOnError and raw responses to
                            // setOnPassWordOnSuccess, each only while the view is attached.
                            getBaseView().setOnPassWordOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()) {
                            getBaseView().setOnPassWordOnSuccess(response);
                        }
                    }
                });
    }

}
