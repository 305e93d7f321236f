/*
 * Posts to Constants.UPDATE_USER_INFO with the saved "token" preference as the Token header and no
 * form parameters. The raw response or exception goes to MineView's update callbacks, and is
 * dropped if the view has detached in the meantime.
 */
package com.ixvoza.model.mine.presenter;

import com.ixvoza.app.Constants;
import com.ixvoza.model.mine.view.MineView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MinePresenter extends BasePresenter<MineView> {

    public void updateUserInfo() {
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post().url(Constants.UPDATE_USER_INFO).addHeader("Token", token).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setUpdateOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setUpdateOnSuccess(response);
                }
            }
        });
    }
}
