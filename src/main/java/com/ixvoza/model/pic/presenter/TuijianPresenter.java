/*
 * Sends the requests behind a moments list filtered by keyword (page loads, deleting a moment and
 * forwarding one) and reports each outcome to the attached TuiJianView. Each call sends the token
 * from SPUtils in a Token header and posts asynchronously through OkHttpUtils. The StringCallback
 * runs later, and every callback checks isAttachView before it touches the view. Page and delete
 * replies reach the view unparsed, while forward decodes its reply into ResponseData of TimeBean.
 */
package com.ixvoza.model.pic.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixvoza.app.Constants;
import com.ixvoza.app.ResponseData;
import com.ixvoza.app.TimeBean;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.model.pic.view.TuiJianView;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;

import okhttp3.Call;

public class TuijianPresenter extends BasePresenter<TuiJianView> {


    /**
     * Posts to the same moments_list endpoint as MyPresenter, but with type 0 and the keyword
     * passed through as the keywords parameter. Page 2 requests moments_list/2.
     */
    public void setDatas(int currentPage, String keyword) {
        String token= SPUtils.getString(getContext(),"token");
        String url="https://www.shop-app.example/core/api/Moments/moments_list/"+currentPage;
        OkHttpUtils.post().url(url)
                .addHeader("Token",token)
                .addParams("type","0")
                .addParams("keywords",keyword)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The view may have gone while the request ran, so the error is dropped
                        // unless the view is still attached.
                        if (isAttachView()){
                            getBaseView().setOnError(e);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()){
                            getBaseView().setOnSuccess(response);
                        }

                    }
                });
    }


    /**
     * position is kept only for the callback, which passes it back with the raw reply so the view
     * can update that item.
     */
    public void setDeleteData(String id, final int position) {
        final String token= SPUtils.getString(getContext(),"token");
        OkHttpUtils.post()
                .url("https://www.shop-app.example/core/api/MomentsUser/del_moments")
                .addHeader("Token",token)
                .addParams("moments_id",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()){
                            getBaseView().setDeleterOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()){
                            getBaseView().setDeleteOnSuccess(response,position);
                        }
                    }
                });
    }


    /**
     * Posts the moment id to Constants.FORWARD. The view always receives a flag, the position and
     * a time, whether the call succeeds or fails.
     */
    public void forward(String id, final int position) {
        String token=SPUtils.getString(getContext(),"token");
        OkHttpUtils.post().url(Constants.FORWARD)
                .addHeader("Token",token)
                .addParams("moments_id",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(isAttachView()) {
                            getBaseView().forwardResult(false,position,0);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(isAttachView()) {
                            Gson gson=new Gson();
                            Type jsonType=new TypeToken<ResponseData<TimeBean>>(){}.getType();
                            ResponseData<TimeBean> data = null;
                            try {
                                data =gson.fromJson(response,jsonType);
                            } catch (JsonSyntaxException e) {
                                // not JSON: a failed forward, as below
                            }
                            // Only a parsed reply with a non-null data part counts as forwarded,
                            // and only then is its timestamp read, which keeps getTimestamp away
                            // from a null. A reply Gson rejects ends here with false and 0.
                            boolean ok = data != null && data.getData() != null;
                            getBaseView().forwardResult(ok,position,ok ? data.getData().getTimestamp() : 0);
                        }
                    }
                });
    }
}
