/*
 * Declares the Retrofit endpoints for publishing a moment: fetching category and type lists,
 * submitting the post and uploading files. Each endpoint returns an RxJava Observable.
 */
package com.ixvoza.utils;

import com.ixvoza.app.GalleryPublishSelectData;
import com.ixvoza.app.ResponseData;
import com.ixvoza.model.gallery.UploadBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiService {
    @GET("core/api/MomentsUser/moments_brand_list")
    Observable<ResponseData<List<GalleryPublishSelectData>>> getGalleryCategory();

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than below the
     * base URL's path, unlike the other relative paths here.
     */
    @GET("/core/api/MomentsUser/moments_type")
    Observable<ResponseData<List<GalleryPublishSelectData>>> getGalleryOpenType();


    /**
     * The five values are sent as URL-encoded form fields under the given names.
     */
    @FormUrlEncoded
    @POST("core/api/MomentsUser/push_moments")
    Observable<ResponseData<Object>> gallerySubmit(@Field(value = "content") String content,
                                                   @Field(value = "classify_id") String classifyId,
                                                   @Field(value = "style_id") String styleId,
                                                   @Field(value = "images") String images,
                                                   @Field(value = "type") String type);
    /**
     * The full upload URL is passed with each call, and each entry of the list becomes one part of
     * the multipart body.
     */
    @Multipart
    @POST
    Observable<UploadBean> upload(@Url String url, @Part List<MultipartBody.Part> partList);

}
