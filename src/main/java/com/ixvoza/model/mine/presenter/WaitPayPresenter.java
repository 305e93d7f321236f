/*
 * Fetches one page of the user's order list filtered by type 1 through a token-authenticated POST.
 * It passes the raw response or the exception to WaitPayView only while the view is still
 * attached.
 */
package com.ixvoza.model.mine.presenter;

import com.ixvoza.model.mine.view.WaitPayView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WaitPayPresenter extends BasePresenter<WaitPayView> {

    public void setCarryOutData(int page) {
        String token = SPUtils.getString(getContext(), "token");
        // The page goes in the URL path, so page 1 requests .../Order/orderList/1, and type is
        // sent as the string "1".
        String url = "https://www.market.example/core/api/Order/orderList/" + page;
        OkHttpUtils.post().url(url).addHeader("Token", token)
                .addParams("type", String.valueOf(1))
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setCarryOutOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setCarryOutOnSuccess(response);
                }
            }
        });
    }

}
