/*
 * Fetches one page of the headline list and forwards the raw response or error to HeadLinesView,
 * but only while that view is still attached. The page number is appended as the last path
 * segment, so page 3 requests the list path ending in "/3". The saved token travels as the Token
 * header.
 */
package com.ixvoza.model.mine.presenter;

import com.ixvoza.model.mine.view.HeadLinesView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class HeadLinesPresenter extends BasePresenter<HeadLinesView>{

    public void setHeadLinesData(int page) {
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post().url("https://www.store-backend.example/core/api/Blog/journalismList/"+page).addHeader("Token", token).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()){
                    getBaseView().HeadLinesOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()){
                    getBaseView().HeadLinesOnSuccess(response);
                }
            }
        });
    }
}
