/*
 * Pages through the user's shipping addresses and deletes one by id. Each action is a
 * token-authenticated POST whose raw result or exception goes to ShippingAddressView while it is
 * attached.
 */
package com.ixvoza.model.mine.presenter;

import com.ixvoza.app.Constants;
import com.ixvoza.model.mine.view.ShippingAddressView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ShippingAddressPresenter extends BasePresenter<ShippingAddressView> {

    public void setAddressListData(int page,String params){
        String token = SPUtils.getString(getContext(), "token");
        // The page number is part of the path, not a form field: page 3 requests
        // .../Address/aList/3. params goes out as the search field.
        String url = "https://www.market.example/core/api/Address/aList/"+page;
        OkHttpUtils.post().url(url).addHeader("Token", token)
                .addParams("search",params)
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().getAddressListDataonError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().getAddressListDataOnSuccess(response);
                }
            }
        });
    }

    /**
     * position is never sent to the server. It is captured and handed back with a successful
     * response so the view knows which row held the deleted address.
     */
    public void deleteAddress(String id, final int position){
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post().url(Constants.DELETE_ADDRESS).addHeader("Token", token)
                .addParams("id",id)
                .build().execute(new StringCallback() {

            // Inside these callbacks, id names the callback's int request id, which shadows the
            // address id argument.
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().deleterAddressError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().deleterAddressSuccess(response,position);
                }
            }
        });
    }


}
