/*
 * Loads one page of pre-sale product listings, posting to a different backend host from the other
 * presenters. The page number is appended right after the final slash, so page 1 ends the path in
 * "/1". The Token header comes from saved preferences, and results reach NotinStorageView only
 * while it is attached.
 */
package com.ixvoza.model.mine.presenter;

import com.ixvoza.model.mine.view.NotinStorageView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class NotinStoragePresenter extends BasePresenter<NotinStorageView>{
    public void setNotInData(int page) {
        String url = "https://us.forwarder-backend.example/user/port/pre_sell/pro_list/" + page;
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post().url(url).addHeader("Token", token).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                if (isAttachView()){
                    getBaseView().setOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {

                if (isAttachView()){
                    getBaseView().setOnSuccess(response);
                }
            }
        });
    }
}
