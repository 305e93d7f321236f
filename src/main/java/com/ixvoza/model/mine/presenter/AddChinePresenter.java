/*
 * Saves a Chinese shipping address together with images of the front and back of an ID card, and
 * also fetches a country list and sends free text to an address-parsing endpoint. setAddressData
 * keeps every field on the presenter and decides for each image whether it needs uploading: null,
 * empty or http-prefixed values are used as given, and other values are treated as local paths and
 * queued with tag "1" for the front and "2" for the back. With nothing queued it submits at once;
 * otherwise UpLoadPhotoHelper uploads and calls uploadSuccess, which puts the returned urls in
 * place by tag and then submits. updatAddressInfo posts to the add endpoint when id is null or
 * empty and to the edit endpoint otherwise. Each result reaches the view only while it is
 * attached.
 */
package com.ixvoza.model.mine.presenter;

import android.content.Context;

import com.ixvoza.app.Constants;
import com.ixvoza.app.RequestDeal;
import com.ixvoza.model.mine.view.AddchineView;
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

/**
 * 添加中国地址
 */

public class AddChinePresenter extends BasePresenter<AddchineView> implements UpLoadPhotoHelper.UpLoadListener {

    /**
     * Posts with no parameters and no token header, and hands the response string to the view
     * unparsed.
     */
    public void setCountryListData() {
        //国家列表接口
        OkHttpUtils.post()
                .url(Constants.COUNTRY_LIST)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback can arrive after the view has detached; this check drops
                        // the result in that case.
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
     * The final values for the two images, starting as "". Each is set directly from the argument
     * or later from the upload result, and both are read when the request is built.
     */
    private String positivePath = "";
    private String backPath = "";
    /**
     * The address fields are kept here because the request may be built later, from the upload
     * callback, after setAddressData has returned.
     */
    private String country;
    private String name;
    private String tel;
    private String province;
    private String city;
    private String addr1;
    private String zipcode;
    private String idcardno;
    private String memo;
    private ApiService mApiService;
    private UpLoadPhotoHelper mLoadPhotoHelper;
    /**
     * Chooses the endpoint: null or empty adds a new address, anything else edits the address with
     * this id.
     */
    private String id;
    /**
     * The Retrofit ApiService built here is used only by the photo helper. The token is read once
     * here, so the add and edit requests send the token stored at construction.
     */
    public AddChinePresenter(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Every request made by the upload client goes through RequestDeal.dealRequest.
        builder.addInterceptor(chain -> RequestDeal.dealRequest(chain));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mApiService = retrofit.create(ApiService.class);
        mLoadPhotoHelper = new UpLoadPhotoHelper(context, mApiService, this);
        token = SPUtils.getString(getContext(), "token");
    }

    /**
     * 提交中国地址
     *  @param positive 身份证正面图片路径
     * @param back     身份证反面图片路径
     */
    public void setAddressData(String country, String name, String tel, String province,
                               String city, String addr1, String zipcode, String idcardno,
                               String positive, String back, String memo, String id) {
        this.country = country;
        this.name = name;
        this.tel = tel;
        this.province = province;
        this.city = city;
        this.addr1 = addr1;
        this.zipcode = zipcode;
        this.idcardno = idcardno;
        this.memo = memo;
        this.id = id;
        // Example: positive is a local file path and back already starts with "http". The list
        // then holds one entry tagged "1", backPath takes back unchanged, and the upload starts.
        List<UpLoadPhotoHelper.UploadInfo> uploadInfos = new ArrayList<>();
        if (positive == null || positive.isEmpty() || positive.startsWith("http")) {
            positivePath = positive;
        } else {
            UpLoadPhotoHelper.UploadInfo uploadInfo = new UpLoadPhotoHelper.UploadInfo();
            uploadInfo.localPath = positive;
            uploadInfo.tag = "1";
            uploadInfos.add(uploadInfo);
        }

        if (back == null || back.isEmpty() || back.startsWith("http")) {
            backPath = back;
        } else {
            UpLoadPhotoHelper.UploadInfo uploadInfo = new UpLoadPhotoHelper.UploadInfo();
            uploadInfo.localPath = back;
            uploadInfo.tag = "2";
            uploadInfos.add(uploadInfo);
        }

        // Both images are already urls or blank, so the address is submitted without any upload.
        if (uploadInfos.isEmpty()) {
            updatAddressInfo(positivePath, backPath);
        } else {
            mLoadPhotoHelper.startUpload(uploadInfos);
        }
    }

    @Override
    public void uploadSuccess(List<UpLoadPhotoHelper.UploadInfo> uploadInfos) {
        // Each returned item goes to the path its tag names; items with tags other than "1" or "2"
        // are ignored. The submit that follows also uses the path set directly by setAddressData
        // for an image that was not uploaded.
        uploadInfos.forEach(uploadInfo -> {
            if (uploadInfo.tag.equals("1")) {
                positivePath = uploadInfo.url;
            } else if (uploadInfo.tag.equals("2")) {
                backPath = uploadInfo.url;
            }
        });
        updatAddressInfo(positivePath, backPath);
    }

    @Override
    public void uploadFailure(List<UpLoadPhotoHelper.UploadInfo> uploadInfos) {
        // On upload failure the address is not submitted; only a message is shown, and the stored
        // fields stay for the next call.
        if (isAttachView()) {
            getBaseView().toastMessage("上传失败");
        }
    }

    private String token;

    private void updatAddressInfo(String positive, String back) {
        // Both branches send the same form fields; the edit request adds id. Their results go to
        // the same view callbacks, so the view cannot tell an add from an edit.
        if (id == null || id.isEmpty()) {
            //添加地址接口
            OkHttpUtils.post()
                    .url(Constants.MINE_ADD_CHINA_ADDRESS)
                    .addHeader("Token", token)
                    .addParams("country", country)
                    .addParams("name", name)
                    .addParams("tel", tel)
                    .addParams("province", province)
                    .addParams("city", city)
                    .addParams("addr1", addr1)
                    .addParams("zipcode", zipcode)
                    .addParams("idcardno", idcardno)
                    .addParams("uploadfile1", positive)
                    .addParams("uploadfile2", back)
                    .addParams("memo", memo)
                    .build()
                    .execute(new StringCallback() {
                        // In these callbacks the name id means the int request id, which hides the
                        // address id field.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (isAttachView()) {
                                getBaseView().setAddressOnError(e);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (isAttachView()) {
                                getBaseView().setAddressOnSuccess(response);
                            }
                        }
                    });
        } else {
            //修改地址
            OkHttpUtils.post()
                    .url("https://www.mall.example/core/api/Address/edit")
                    .addHeader("Token", token)
                    .addParams("country", country)
                    .addParams("name", name)
                    .addParams("tel", tel)
                    .addParams("province", province)
                    .addParams("city", city)
                    .addParams("addr1", addr1)
                    .addParams("zipcode", zipcode)
                    .addParams("idcardno", idcardno)
                    .addParams("uploadfile1", positive)
                    .addParams("uploadfile2", back)
                    .addParams("memo", memo)
                    .addParams("id", id)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (isAttachView()) {
                                getBaseView().setAddressOnError(e);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (isAttachView()) {
                                getBaseView().setAddressOnSuccess(response);
                            }
                        }
                    });
        }
    }

    /**
     * 智能选择地址
     */
    public void distinguishAddress(String address) {
        // Reads the token fresh on each call. This local variable hides the field that was filled
        // in the constructor.
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post()
                .url("https://shop.partner.example/api/userApi/partition_address")
                .addHeader("Token", token)
                .addParams("address", address)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {
                            getBaseView().distinguishAddressError(e);
                        }
                    }

                    // The parsed address comes back as a raw string; interpreting it is left to
                    // the view.
                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()) {
                            getBaseView().distinguishAddressSuccess(response);
                        }
                    }
                });
    }
}
