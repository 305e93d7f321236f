/*
 * Sends this screen's address requests to the backend and hands each raw response string, or the
 * failure, to EnglishAddressView. The country list is fetched without a token. Creating and
 * editing an English address both read the saved "token" preference and post every address field
 * as a form parameter. Each callback first checks isAttachView(), so a reply that arrives after
 * the view has detached is dropped silently.
 */
package com.ixvoza.model.mine.presenter;

import com.ixvoza.app.Constants;
import com.ixvoza.model.mine.view.EnglishAddressView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class EnglishAddressPresenter extends BasePresenter<EnglishAddressView> {

    /**
     * Posts to Constants.COUNTRY_LIST with no header or parameters; the response is passed on
     * unparsed, so the view has to read the country data itself.
     */
    public void setCountryListData() {
        OkHttpUtils.post().url(Constants.COUNTRY_LIST).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setCountryListOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setCountryListOnSuccess(response);
                }
            }
        });
    }

    /**
     * Creates an address: each of the twelve arguments becomes one form field, and the Token
     * header carries whatever SPUtils returns for the "token" key.
     */
    public void setEnglishData(String country, String name, String tel, String province, String city, String addr1, String zipcode, String email, String qq, String msn, String memo, String ccode) {
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post().url(Constants.ENGLISH_ADDRESS).addHeader("Token", token)
                .addParams("country", country).addParams("name", name).addParams("tel", tel)
                .addParams("province", province).addParams("city", city).addParams("addr1", addr1)
                .addParams("zipcode", zipcode).addParams("email", email).addParams("qq", qq)
                .addParams("msn", msn).addParams("memo", memo).addParams("ccode", ccode).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setEnglishOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setEnglishOnSucess(response);
                }
            }
        });
    }

    /**
     * Sends the same form as setEnglishData plus the record id, posted to a fixed edit endpoint.
     * Results go through the same setEnglishOnError and setEnglishOnSucess callbacks, so from the
     * callback alone the view cannot tell whether an add or an edit finished.
     */
    public void modifyEnglishData(String country, String name, String tel, String province, String city, String addr1, String zipcode, String email, String qq, String msn,
                                  String memo, String ccode, String id) {
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post().url("https://www.store-backend.example/core/api/Address/editEnglish").addHeader("Token", token).addParams("country", country).
                addParams("name", name).addParams("tel", tel)
                .addParams("province", province).addParams("city", city).addParams("addr1", addr1)
                .addParams("zipcode", zipcode).addParams("email", email).addParams("qq", qq)
                .addParams("msn", msn).addParams("memo", memo).addParams("ccode", ccode).addParams("id", id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setEnglishOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setEnglishOnSucess(response);
                }
            }
        });
    }
}
