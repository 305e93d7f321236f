package com.ixvoza.utils;

import android.content.Context;

import com.ixvoza.app.Constants;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads local pictures one after the other (one multipart part "file" each) and fills in the
 * url of each UploadInfo. The listener hears on the main thread: success once all are up, failure
 * at the first one that fails.
 */
public class UpLoadPhotoHelper {

    public static class UploadInfo {
        public String localPath;
        public String tag;
        public String url;
    }

    public interface UpLoadListener {
        void uploadSuccess(List<UploadInfo> uploadInfos);

        void uploadFailure(List<UploadInfo> uploadInfos);
    }

    private final ApiService mApiService;
    private final UpLoadListener mListener;

    public UpLoadPhotoHelper(Context context, ApiService apiService, UpLoadListener listener) {
        this.mApiService = apiService;
        this.mListener = listener;
    }

    public void startUpload(final List<UploadInfo> uploadInfos) {
        Observable.fromIterable(uploadInfos)
                .concatMap(this::upload)
                .compose(RxJavaUtils.<UploadInfo>androidTranformer())
                .toList()
                .subscribe(done -> mListener.uploadSuccess(uploadInfos),
                        e -> mListener.uploadFailure(uploadInfos));
    }

    private Observable<UploadInfo> upload(final UploadInfo info) {
        File file = new File(info.localPath);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.parse("image/*")));
        return mApiService.upload(Constants.BASE_URL + "/core/api/Upload/upload", Collections.singletonList(part))
                .map(bean -> {
                    // status 1 is the server's success; result holds the picture's url
                    if (bean.status != 1) {
                        throw new IOException("upload failed: " + info.localPath);
                    }
                    info.url = bean.result;
                    return info;
                });
    }
}
