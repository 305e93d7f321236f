/*
 * Runs a goods search. setSearchData posts keyword and mode, with the saved token, to a URL ending
 * in id. It passes the raw reply or the exception to SearchView while that view is attached.
 */
package com.ixvoza.model.home.presenter;

import com.ixvoza.model.home.view.SearchView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * <p>描述：搜索页面</p>
 */
public class SearchPresenter extends BasePresenter<SearchView> {

    /**
     * 搜索内容
     * @param keyword
     */
    public void setSearchData(String keyword, int id, String mode) {
        // id is appended as the last path segment; for example, 7 gives .../Goods/seek/7.
        String url = "https://www.mall-app.example/core/api/Goods/seek/"+id;
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post()
                .url(url)
                .addHeader("Token", token)
                .addParams("keyword",keyword)
                .addParams("mode",mode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {
                            getBaseView().setSearchOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // If the view has detached, the response is silently dropped.
                        if (isAttachView()) {
                            getBaseView().setOnSearchSuccess(response);
                        }
                    }
                });
    }
}
