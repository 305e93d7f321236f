/*
 * Loads data for a purchase-list screen through three separate authenticated POST calls: a
 * supplier list, and then the stores and the departments for a given supplier code. Each call
 * reads the token from SPUtils, and each outcome goes to its own pair of PurchaseListView success
 * and error methods, as the raw response string or as the exception. No state is kept between
 * calls, so the two supplier-code calls rely on the caller already holding a code, for example one
 * taken from the supplier response.
 */
package com.ixvoza.model.mine.presenter;

import com.ixvoza.model.mine.view.PurchaseListView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class PurchaseListPresenter extends BasePresenter<PurchaseListView> {
    /**
     * Sends no form fields, so only the Token header identifies the user.
     */
    public void setSupplistData(){
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post().url("https://us.supplier.example/user/port/pre_sell/supplier").addHeader("Token", token)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setSuppListOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setSuppListOnSuccess(response);
                }
            }
        });
    }

    /**
     * params is sent as supplier_code, the same field name that setdepartmentDatss uses, so both
     * calls can be given the same code.
     */
    public void setStoreData(String params){
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post().url("https://us.supplier.example/user/port/pre_sell/store").addHeader("Token", token)
                .addParams("supplier_code", params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setStoreOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setStoreOnSuccess(response);
                }
            }
        });
    }

    /**
     * Has the same request shape as setStoreData but targets the supplier_department endpoint and
     * reports through the department callbacks.
     */
    public void setdepartmentDatss(String params){
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post().url("https://us.supplier.example/user/port/pre_sell/supplier_department").addHeader("Token", token)
                .addParams("supplier_code", params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setDepartMnetOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setDepartMnetOnSuccess(response);
                }
            }
        });
    }

}
