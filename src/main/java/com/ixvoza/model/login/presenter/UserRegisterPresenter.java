/*
 * Submits a registration as one POST of nine form fields and reports the raw response or error to
 * the attached UserRegisterView. The method returns at once. The result arrives later through the
 * callback, and only while a view is attached.
 */
package com.ixvoza.model.login.presenter;

import com.ixvoza.app.Constants;
import com.ixvoza.model.login.view.UserRegisterView;
import com.ixvoza.model.mvp.BasePresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class UserRegisterPresenter extends BasePresenter<UserRegisterView> {
    public void setUserRegisterData(String email, String chinesename, String password,
                                    String tel, String weixin, String facebook,
                                    String sex, String qq, String country){
        // Each argument is sent under a key equal to its parameter name. All nine are Strings, so
        // swapping two arguments at a call site compiles fine but silently sends the values under
        // the wrong keys.
        OkHttpUtils.post()
                .url(Constants.USER_REGISTER)
                .addParams("email",email)
                .addParams("chinesename",chinesename)
                .addParams("password",password)
                .addParams("tel",tel)
                .addParams("weixin",weixin)
                .addParams("facebook",facebook)
                .addParams("sex",sex)
                .addParams("qq",qq)
                .addParams("country",country)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are dropped when no view is attached.
                if (isAttachView()){
                    getBaseView().setUserOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()){
                    getBaseView().setUserOnSuccess(response);
                }
            }
        });
    }
}
