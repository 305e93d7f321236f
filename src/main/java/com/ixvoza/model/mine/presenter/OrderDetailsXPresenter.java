/*
 * Sends two authenticated POST requests about one order and hands the outcome to the attached
 * OrderDetailsXView: one fetches the order's details, the other saves customer-editable fields.
 * Both read the saved token from SPUtils on every call and pass the raw response string on, so
 * parsing is left to the view. Callbacks check isAttachView first, so a view that detached while
 * the request ran receives nothing.
 */
package com.ixvoza.model.mine.presenter;

import com.ixvoza.app.Constants;
import com.ixvoza.model.mine.view.OrderDetailsXView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class OrderDetailsXPresenter extends BasePresenter<OrderDetailsXView>{

    /**
     * The order number goes out as the orderhao form field, and on failure the view receives the
     * exception itself.
     */
    public void setDetailsData(String orderhao){
        String token = SPUtils.getString(getContext(),"token");
        OkHttpUtils.post().url(Constants.ORDER_DETAILSX).addHeader("Token",token)
                .addParams("orderhao",orderhao)

                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(isAttachView()){
                    getBaseView().setOnXOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if(isAttachView()){
                    getBaseView().setOnXSuccess(response);
                }
            }
        });
    }

    public void saveCustomOrder(String orderNum,String customMemo,String myId,String welcomeMsg){
        String token = SPUtils.getString(getContext(),"token");

        // All four arguments must be non-null. Only myId and welcomeMsg are trimmed, so a memo
        // made only of spaces counts as content and the request is sent.
        if (customMemo.isEmpty() && myId.trim().isEmpty() && welcomeMsg.trim().isEmpty()){
            // Reports failure with an empty response and a fixed prompt message, and no network
            // call is made.
            getBaseView().saveCustomOrderResult(false,"","请输入要修改的内容");
            return;
        }

        OkHttpUtils.post()
                .url("https://www.market.example/core/api/Order/saveInfo")
                .addHeader("Token",token)
                .addParams("orderhao",orderNum)
                .addParams("custom_memo",customMemo)
                .addParams("my_id",myId)
                .addParams("welcome_msg",welcomeMsg)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()){
                    getBaseView().saveCustomOrderResult(false,"","保存失败");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Success here means only that the server answered; the body is passed on
                // unchecked.
                if (isAttachView())
                    getBaseView().saveCustomOrderResult(true,response,"");
            }
        });

    }



}
