/*
 * Publishes a gallery post by checking the text, uploading any local image paths through
 * UpLoadPhotoHelper, and then sending the text, IDs, type and image URLs in one gallerySubmit
 * request. gallerySubmit saves the form fields in the presenter. The upload callback reads those
 * fields later to finish the submit, so they and submitImages are shared across the asynchronous
 * upload. loading() has to run before gallerySubmit, because without a helper the upload step is
 * skipped. Each outcome reaches the view as a toast plus showResult.
 */
package com.ixvoza.model.gallery

import android.content.Context

import com.google.gson.Gson
import com.ixvoza.app.Constants
import com.ixvoza.app.ResponseData
import com.ixvoza.model.mvp.BasePresenter
import com.ixvoza.utils.ApiService
import com.ixvoza.utils.RxJavaUtils
import com.ixvoza.utils.UpLoadPhotoHelper
import com.ixvoza.utils.UpLoadPhotoHelper.UpLoadListener
import com.ixvoza.utils.UpLoadPhotoHelper.UploadInfo

import io.reactivex.functions.Consumer

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class GalleryPublishPresenter(var mContext: Context) : BasePresenter<GalleryPublishView>(), UpLoadListener {

    private var mApiService: ApiService
    /**
     * Holds the remote URLs from the caller's list, followed by URLs returned from the upload. It
     * is cleared at the start of each gallerySubmit.
     */
    private val submitImages = ArrayList<String>()

    /**
     * These fields are stored so uploadSuccess can build the same request once the asynchronous
     * upload finishes.
     */
    private var mContent = ""
    private var mClassifyId = ""
    private var mBrandId = ""
    private var mType = ""

    private var mLoadPhotoHelper: UpLoadPhotoHelper? = null

    init {
        val retrofit = Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(OkHttpClient.Builder().addInterceptor(GalleryPublishRequestInterceptor).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        mApiService = retrofit.create(ApiService::class.java)
    }

    /**
     * Appends the uploaded URLs after the already-remote ones. It submits only when the upload
     * returned at least one URL.
     */
    override fun uploadSuccess(upLoad: MutableList<UploadInfo>?) {
        val list: List<String> = if (upLoad != null && upLoad.isNotEmpty()) upLoad.map { it.url } else ArrayList()
        submitImages.addAll(list)
        if (list.isNotEmpty()) {
            submit(mContent, mClassifyId, mBrandId, submitImages, mType)
        }
    }

    override fun uploadFailure(upLoad: MutableList<UploadInfo>?) {
        baseView.toastMessage("提交失败,请稍候重试")
        baseView.showResult(false)
    }

    private fun submit(content: String, classify_id: String, style_id: String, images: List<String>, type: String) {
        // The image list is sent as a single JSON array string, so a.jpg and b.jpg become
        // ["a.jpg","b.jpg"].
        mApiService.gallerySubmit(content, classify_id, style_id, Gson().toJson(images), type)
                .compose(RxJavaUtils.androidTranformer())
                .subscribe(object : Consumer<ResponseData<Any>> {
                    override fun accept(t: ResponseData<Any>?) {
                        baseView.toastMessage("提交成功")
                        baseView.showResult(true)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable?) {
                        baseView.toastMessage("提交失败,请稍候重试")
                        baseView.showResult(false)
                    }
                })
    }

    fun loading() {
        mLoadPhotoHelper = UpLoadPhotoHelper(mContext, mApiService, this)
    }

    fun gallerySubmit(content: String, classify_id: String, style_id: String, images: List<String>, type: String) {
        // Empty text stops here with a failed result, before any field is stored or any upload
        // starts.
        if (content.isEmpty()) {
            baseView.toastMessage("请输入内容")
            baseView.showResult(false)
            return
        }
        mContent = content
        mClassifyId = classify_id
        mBrandId = style_id
        // An empty type falls back to "1".
        mType = if (type.isEmpty()) "1" else type
        submitImages.clear()

        val list: ArrayList<UploadInfo> = ArrayList()
        // Non-empty paths that do not start with http are queued for upload with tag "1". Paths
        // starting with http are kept as they are, and empty strings are dropped. For example,
        // /sd/a.jpg is queued, while a path starting with http goes straight into submitImages.
        for (item in images) {
            if (item.isNotEmpty() && !item.startsWith("http")) {
                val info = UploadInfo()
                info.localPath = item
                info.tag = "1"
                list.add(info)
            } else if (item.startsWith("http")) {
                submitImages.add(item)
            }
        }

        if (list.isNotEmpty()) {
            // This needs loading() to have run first. With a null helper, the safe call skips the
            // upload.
            mLoadPhotoHelper?.startUpload(list)
        } else {
            // With nothing to upload, the request is sent immediately without waiting on any
            // callback.
            submit(mContent, mClassifyId, mBrandId, images, mType)
        }
    }
}
