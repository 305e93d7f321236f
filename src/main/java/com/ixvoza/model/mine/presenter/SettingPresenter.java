/*
 * Handles a settings screen that refreshes user info and replaces the avatar. An avatar change
 * runs in two stages. First, updateUserAvatar hands the local file to UpLoadPhotoHelper, which
 * calls back uploadSuccess or uploadFailure on this presenter. On success, submit posts the
 * uploaded url as profile_photo and then tells the view to show a toast and run modifySuccess. The
 * upload helper talks through a Retrofit ApiService built in the constructor, while the other
 * requests go through OkHttpUtils with the saved token.
 */
package com.ixvoza.model.mine.presenter;

import android.content.Context;

import com.ixvoza.app.Constants;
import com.ixvoza.app.RequestDeal;
import com.ixvoza.model.mine.view.SettingView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.ApiService;
import com.ixvoza.utils.SPUtils;
import com.ixvoza.utils.UpLoadPhotoHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SettingPresenter extends BasePresenter<SettingView> implements UpLoadPhotoHelper.UpLoadListener{
    private ApiService mApiService;
    private UpLoadPhotoHelper mLoadPhotoHelper;
    /**
     * Builds a dedicated OkHttp client whose interceptor sends every request through
     * RequestDeal.dealRequest. It then builds a Retrofit for Constants.BASE_URL with Gson
     * conversion and RxJava2 call adapters. The Context passed in goes only to the upload helper,
     * with this presenter registered as its listener.
     */
    public SettingPresenter(Context context){
        OkHttpClient.Builder okHttpClientBuild = new OkHttpClient.Builder();
        okHttpClientBuild.addInterceptor(chain -> RequestDeal.dealRequest(chain));
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constants.BASE_URL).client(okHttpClientBuild.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mApiService = retrofit.create(ApiService.class);
        mLoadPhotoHelper = new UpLoadPhotoHelper(context,mApiService,this);
    }

    public void updateUserInfo(){
        String token = SPUtils.getString(getContext(),"token");
        OkHttpUtils.post().url(Constants.UPDATE_USER_INFO).addHeader("Token",token)

                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(isAttachView()){
                    getBaseView().setUpdateOnError(e);

                }
            }

            @Override
            public void onResponse(String response, int id) {
                if(isAttachView()){
                    getBaseView().setUpdateOnSuccess(response);

                }
            }
        });
    }

    public void updateUserAvatar(String avatarPath){
        // Wraps the single path in a one-item list because startUpload takes a list, and sets that
        // item's tag to "1".
        ArrayList<UpLoadPhotoHelper.UploadInfo> resule = new ArrayList<>();
        UpLoadPhotoHelper.UploadInfo uploadInfo = new UpLoadPhotoHelper.UploadInfo();
        uploadInfo.localPath = avatarPath;
        uploadInfo.tag = "1";
        resule.add(uploadInfo);
        mLoadPhotoHelper.startUpload(resule);
    }

    public void submit(String url){
        String token = SPUtils.getString(getContext(),"token");
        OkHttpUtils.post().url("https://www.market.example/core/api/User/updateInfo").addHeader("Token",token)
                .addParams("profile_photo",url)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(isAttachView()){
                    getBaseView().toastMessage("修改头像失败");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if(isAttachView()){
                    getBaseView().toastMessage("修改头像成功");
                    getBaseView().modifySuccess();
                }
            }
        });
    }

    @Override
    public void uploadSuccess(List<UpLoadPhotoHelper.UploadInfo> uplods) {
        // Reads index 0, so the list must hold at least one entry; with the one-item list from
        // updateUserAvatar, that entry carries the uploaded url.
        submit(uplods.get(0).url);
    }

    @Override
    public void uploadFailure(List<UpLoadPhotoHelper.UploadInfo> uplods) {
        if(isAttachView()){
            getBaseView().toastMessage("上传失败");
        }
    }
}
