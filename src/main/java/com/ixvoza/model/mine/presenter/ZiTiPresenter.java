/*
 * Drives a pickup checkout screen: it loads a date list, prices a cart item, and places pickup
 * orders for one item or for a batch. Every request carries the saved token plus BrowserVersion,
 * Device and OS headers built from getAppVersionName and PhoneUtlis, so each call reports the app
 * version and handset. Each method sends its raw response or exception to its own ZiTiView pair,
 * and both are skipped when the view is detached. setziti and setzitiTun post to the same pickup
 * endpoint and differ in how new_id is encoded.
 */
package com.ixvoza.model.mine.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ixvoza.app.Constants;
import com.ixvoza.model.cart.bean.CartsBean;
import com.ixvoza.model.mine.view.ZiTiView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.List2StringUtils;
import com.ixvoza.utils.PhoneUtlis;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ZiTiPresenter extends BasePresenter<ZiTiView> {

    //获取 版本号
    public static String getAppVersionName(Context context) {
        // Returns the installed package's versionName. It returns an empty string when that name
        // is null or empty, or when the lookup throws, because this empty default then falls
        // through to the final return.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Flag 0 asks PackageManager for basic package info only, which already includes
            // versionName.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            // The exception is only logged. versionName is still empty at this point because the
            // assignment comes after the call that can throw.
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    public void setDateList() {
        String token = SPUtils.getString(getContext(), "token");
        // Sends no form fields, so only the headers describe the user and the device.
        OkHttpUtils.post().url(Constants.DATE_LIST).addHeader("Token", token)
                .addHeader("BrowserVersion", getAppVersionName(getContext()))
                .addHeader("Device", PhoneUtlis.getPhoneName() + " " + PhoneUtlis.getPhoenCode())
                .addHeader("OS", "android " + PhoneUtlis.getSystemVersion())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setDateOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setDateOnSuccess(response);
                }
            }
        });
    }

    /**
     * Field names differ from argument names: shopId goes out as seachannel and category as
     * seachannel_ot, while exFeeInfo and newId keep their own names.
     */
    public void setShopPrice(String goodsId, String shopId, String repository, String newId, String exFeeInfo,String category) {
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post().url(Constants.CART_SHOP_PRICE).addHeader("Token", token)
                .addHeader("BrowserVersion", getAppVersionName(getContext()))
                .addHeader("Device", PhoneUtlis.getPhoneName() + " " + PhoneUtlis.getPhoenCode())
                .addHeader("OS", "android " + PhoneUtlis.getSystemVersion())
                .addParams("goods_id", goodsId)
                .addParams("seachannel", shopId)
                .addParams("repository", repository)
                .addParams("seachannel_ot",category)
                .addParams("exFeeInfo", exFeeInfo)
                .addParams("new_id", newId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setPriceOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setPriceOnSuccess(response);
                }
            }
        });
    }


    /**
     * Places a pickup order for a single item, sending the pickup contact as addr_name and
     * addr_tel and the remark as custom_memo.
     */
    public void setziti(String goodsId, String repository, String shopId, String pickupName,
                        String pickupPhone, String remark, String newId) {
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post().url("https://www.market.example/core/api/Order/pickup").addHeader("Token", token)
                .addHeader("BrowserVersion", getAppVersionName(getContext()))
                .addHeader("Device", PhoneUtlis.getPhoneName() + " " + PhoneUtlis.getPhoenCode())
                .addHeader("OS", "android " + PhoneUtlis.getSystemVersion())
                .addParams("goods_id", goodsId)
                .addParams("repository", repository)
                .addParams("seachannel", shopId)
                .addParams("addr_name", pickupName)
                .addParams("addr_tel", pickupPhone)
                .addParams("custom_memo", remark)
                .addParams("new_id", newId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setZiTiOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setZiTiOnSuccess(response);
                }
            }
        });
    }

    /**
     * Places one pickup order for several items by collecting each bean's new id into a bracketed
     * string sent as new_id. goods_id and custom_memo are not sent, and results go to the separate
     * Tun callbacks.
     */
    public void setzitiTun(String goodsId, String repository, String shopId, String pickupName,
                           String pickupPhone, List<CartsBean.DataBean.ResultTunBean> pickupBean) {
        String token = SPUtils.getString(getContext(), "token");
        List<Object> newLists = new ArrayList<>();
        // A null list is skipped, which leaves newLists empty instead of failing.
        if (pickupBean!=null){
            for (int a=0;a<pickupBean.size();a++) {
                String newId = pickupBean.get(a).getNew_id();
                newLists.add(newId);
            }
        }

        // List2StringUtils joins the ids using a comma separator and a double-quote argument. The
        // result is then wrapped in square brackets, so the field reads as a bracketed list of the
        // ids.
        String newLists2 = List2StringUtils.ListToString(newLists, ",", "\"");
        String sss = "[" + newLists2 + "]";

        OkHttpUtils.post().url("https://www.market.example/core/api/Order/pickup").addHeader("Token", token)
                .addHeader("BrowserVersion", getAppVersionName(getContext()))
                .addHeader("Device", PhoneUtlis.getPhoneName() + " " + PhoneUtlis.getPhoenCode())
                .addHeader("OS", "android " + PhoneUtlis.getSystemVersion())
                .addParams("new_id", sss)
                .addParams("repository", repository)
                .addParams("seachannel", shopId)
                .addParams("addr_name", pickupName)
                .addParams("addr_tel", pickupPhone)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setZiTiOnTunError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setZiTiTunOnSuccess(response);
                }
            }
        });
    }



}
