/*
 * Application entry point that keeps itself as a static context and, on start, sets up two HTTP
 * client libraries and the XUI framework. OkHttpFinal gets empty shared params, headers and
 * interceptors with a 50 second timeout. OkHttpUtils gets a client whose network logging prints
 * full bodies only in debuggable builds. getContext returns null until onCreate has run.
 */
package com.ixvoza.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;
import cn.finalteam.okhttpfinal.Part;

import com.xuexiang.xui.XUI;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.logging.HttpLoggingInterceptor;

public class MyApp extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls. RequestDeal reads the token through getContext on every
        // request.
        mContext = this;
        initOkHttpFinal();
        initNet();
        XUI.init(this); //初始化UI框架
        XUI.debug(true);  //开启UI框架调试日志
    }

    public static Context getContext() {
        return mContext;
    }

    private void initNet() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // FLAG_DEBUGGABLE follows the build. In a non-debuggable build the level drops to NONE, so
        // bodies never reach the log.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(50000L, TimeUnit.MILLISECONDS)
                .readTimeout(50000L, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(loggingInterceptor)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    private void initOkHttpFinal() {
        ArrayList<Part> commenPartParams = new ArrayList<>();
        Headers commonHeaders = new Headers.Builder().build();
        ArrayList<Interceptor> interceptors = new ArrayList<>();
        OkHttpFinalConfiguration okHttpFinalConfiguration = new OkHttpFinalConfiguration.Builder()
                .setCommenParams(commenPartParams)
                .setCommenHeaders(commonHeaders)
                .setTimeout(1000 * 50)
                .setInterceptors(interceptors)
                .setHostnameVerifier(OkHostnameVerifier.INSTANCE)
                .setDebug(true)
                .build();
        OkHttpFinal.getInstance().init(okHttpFinalConfiguration);
    }

}
