/*
 * Loads one menu page's list. setReccomdData posts tid with the saved token to a URL ending in
 * menuID. It passes the raw reply or the exception to ReccomdView while that view is attached.
 */
package com.ixvoza.model.home.presenter;

import com.ixvoza.model.home.view.ReccomdView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * <p>描述：热点推荐/家居....信息</p>
 */
public class ReccomdPersenter extends BasePresenter<ReccomdView> {


    /**
     * 获取特定子页面数据 热点推荐/家居....
     */
    public void setReccomdData(int menuID, String tid) {
        // menuID is appended as the last path segment; for example, 3 gives .../Goods/menu_list/3.
        String url = "https://www.mall-app.example/core/api/Goods/menu_list/" + menuID;
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post()
                .url(url)
                .addHeader("Token", token)
                .addParams("tid", tid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A reply after the view detaches is dropped here, not delivered.
                        if (isAttachView()) {
                            getBaseView().setOnReccomdOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()) {
                            getBaseView().setOnReccomdSuccess(response);
                        }
                    }
                });
    }
}
