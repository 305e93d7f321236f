/*
 * Requests one page of the order list filtered with type 4 and hands the raw JSON or the exception
 * to the view.
 */
package com.ixvoza.model.mine.presenter;

import com.ixvoza.model.mine.view.CarryOutView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CarryPresenter extends BasePresenter<CarryOutView> {

    /**
     * The page number ends the path, so page 2 posts to ".../orderList/2". AlreadyPresenter uses
     * the same endpoint with type 6.
     */
    public void setCarryOutData(int cur_page) {
        String token = SPUtils.getString(getContext(), "token");
        //代出库接口
        String CARRY_OUT_URL = "https://www.mall.example/core/api/Order/orderList/" + cur_page;
        OkHttpUtils.post()
                .url(CARRY_OUT_URL)
                .addHeader("Token", token)
                .addParams("type", String.valueOf(4))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {
                            // Failures reach the view only while it is attached.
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
