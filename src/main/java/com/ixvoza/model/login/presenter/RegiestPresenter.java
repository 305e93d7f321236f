/*
 * Requests the country list with a POST that has no parameters. It hands the raw response or the
 * failure to the attached RegiestView.
 */
package com.ixvoza.model.login.presenter;

import com.ixvoza.app.Constants;
import com.ixvoza.model.login.view.RegiestView;
import com.ixvoza.model.mvp.BasePresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RegiestPresenter extends BasePresenter<RegiestView> {
    public void setCountryListData() {
        OkHttpUtils.post()
                .url(Constants.COUNTRY_LIST)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Results that arrive while no view is attached are dropped, in both the error and
                // the success path.
                if (isAttachView()){
                    getBaseView().setCountryListOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()){
                    getBaseView().setCountryListOnSuccess(response);
                }
            }
        });
    }
}
