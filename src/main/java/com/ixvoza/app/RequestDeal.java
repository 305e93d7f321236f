/*
 * Adds the stored login token to an outgoing request as a header named token, then passes the
 * request on down the OkHttp chain. An empty or missing token leaves the request unchanged.
 */
package com.ixvoza.app;

import android.text.TextUtils;

import com.ixvoza.utils.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestDeal {

    public static Response dealRequest(Interceptor.Chain chain) throws IOException {
        // 有 token 时附加到请求头
        Request.Builder builder = chain.request().newBuilder();
        if (!TextUtils.isEmpty(SPUtils.getString(MyApp.getContext(), "token"))) {
            builder.addHeader("token", SPUtils.getString(MyApp.getContext(), "token"));
        }
        return chain.proceed(builder.build());
    }

}
