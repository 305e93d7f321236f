/*
 * Sends two kinds of requests authenticated with the stored token: an Alipay top-up for an amount,
 * and one page of the top-up list. Both pass the raw response string, or the exception, to the
 * view only while it is attached.
 */
package com.ixvoza.model.mine.presenter;

import com.ixvoza.app.Constants;
import com.ixvoza.model.mine.view.AlipyView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 支付宝
 */

public class AlipysPresenter extends BasePresenter<AlipyView> {

    /**
     * The amount is sent as String.valueOf(price). A Double uses the Object overload, so 50.0 is
     * sent as "50.0" and a null price as "null".
     */
    public void setAlipyData(Double price) {
        String token = SPUtils.getString(getContext(), "token");
        //支付宝充值接口
        OkHttpUtils.post()
                .url("https://www.mall.example/core/api/Bill/alipayPaymoney")
                .addHeader("Token", token)
                .addParams("money", String.valueOf(price))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {
                            getBaseView().setAlipyOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()) {
                            getBaseView().setAlipyOnSuccess(response);
                        }
                    }
                });

    }

    /**
     * The page number goes into the path and no form fields are sent. For example, page 2 posts to
     * BASE_URL + "/core/api/Bill/alist/2".
     */
    public void setAlipyListData(int cur_page) {
        String token = SPUtils.getString(getContext(), "token");
        //支付宝充值列表
        OkHttpUtils.post()
                .url(Constants.BASE_URL + "/core/api/Bill/alist/" + cur_page)
                .addHeader("Token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {
                            getBaseView().setAlipyListOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()) {
                            getBaseView().setAlipyListOnSuccess(response);
                        }

                    }
                });
    }
}
