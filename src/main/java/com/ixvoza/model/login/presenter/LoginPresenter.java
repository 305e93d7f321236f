/*
 * Sends the login and token-refresh requests as asynchronous POSTs and passes each raw response
 * string or exception to the attached LoginView. Neither result is parsed here. A result reaches
 * the view only if it is still attached when the callback fires, so a view detached mid-request is
 * never called back.
 */
package com.ixvoza.model.login.presenter;

import com.ixvoza.app.Constants;
import com.ixvoza.model.login.view.LoginView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * 登录接口
     */
    public void setLoginData(String email, String password) {
        // Email and password go as form parameters. The body is handed over unparsed, so the view
        // decides what counts as a successful login.
        OkHttpUtils.post()
                .url(Constants.USER_LOGIN)
                .addParams("email", email)
                .addParams("password", password)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setLoginOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setLoginSuccess(response);
                }
            }
        });
    }
    //更新TOKEN
    public void UpDataToken(){
        // The token saved under the key "token" is sent as is in the Token header. Whatever string
        // SPUtils returns for that key goes into the request.
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils
                .post()
                .url(Constants.UPDATE_TOKEN)
                .addHeader("Token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()){
                            getBaseView().setUpdateOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()){
                            getBaseView().setUpdateOnSuccess(response);
                        }
                    }
                });
    }
}
