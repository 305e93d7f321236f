/*
 * Loads two option lists for the gallery publish screen, categories and open types, and pushes
 * each to GalleryPublishSelectView. Both queries use the same pattern. A non-empty data list is
 * shown as is, and a null response or null or empty data is shown as an empty list. Any error in
 * the stream calls error() on the view instead. Each stream goes through
 * RxJavaUtils.androidTranformer before its consumers run.
 */
package com.ixvoza.model.gallery

import com.ixvoza.app.Constants
import com.ixvoza.app.GalleryPublishSelectData
import com.ixvoza.app.ResponseData
import com.ixvoza.model.mvp.BasePresenter
import com.ixvoza.utils.ApiService
import com.ixvoza.utils.RxJavaUtils

import io.reactivex.functions.Consumer

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class GalleryPublishSelectPresenter : BasePresenter<GalleryPublishSelectView>() {

    /**
     * It is assigned in init, so the !! calls below find it set.
     */
    private var mApiService: ApiService? = null

    init {
        val build = Retrofit.Builder()
                .client(OkHttpClient.Builder().addInterceptor(GalleryPublishSelectRequestInterceptor).build())
                .baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        mApiService = build.create(ApiService::class.java)
    }

    // 图库分类的列表
    fun queryHomeRecommendCategories() {
        // Each call makes a new request and sends its own showUI, so calling it repeatedly
        // refreshes the view each time.
        mApiService!!.galleryCategory
                .compose(RxJavaUtils.androidTranformer())
                .subscribe(object : Consumer<ResponseData<List<GalleryPublishSelectData>>> {
                    override fun accept(t: ResponseData<List<GalleryPublishSelectData>>?) {
                        if (t?.data != null && t.data.isNotEmpty()) {
                            baseView.showUI(t.data)
                            return
                        }
                        // After this assignment the view still receives a fresh empty list rather
                        // than t.data.
                        t?.data = ArrayList<GalleryPublishSelectData>()
                        baseView.showUI(ArrayList())
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable?) {
                        baseView.error()
                    }
                })
    }

    /**
     * This is the same handling as queryHomeRecommendCategories, but for the galleryOpenType
     * endpoint.
     */
    fun queryOpenList() {
        mApiService!!.galleryOpenType
                .compose(RxJavaUtils.androidTranformer())
                .subscribe(object : Consumer<ResponseData<List<GalleryPublishSelectData>>> {
                    override fun accept(t: ResponseData<List<GalleryPublishSelectData>>?) {
                        if (t?.data != null && t.data.isNotEmpty()) {
                            baseView.showUI(t.data)
                            return
                        }
                        t?.data = ArrayList<GalleryPublishSelectData>()
                        baseView.showUI(ArrayList())
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable?) {
                        baseView.error()
                    }
                })
    }

}
