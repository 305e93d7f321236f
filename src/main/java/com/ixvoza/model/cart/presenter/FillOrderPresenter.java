/*
 * Submits the order-filling steps for cart items as asynchronous, token-authenticated POST
 * requests. These steps are fetching a list of dates, placing one stockpile request for several
 * items, creating pickup or shipping orders for one item, and pricing an item. Four of the
 * requests also send headers for the app version name, the device model and code, and the Android
 * version, and the version name is looked up through PackageManager on every such call. Pickup and
 * shipping each have two variants that post the same fields to the same URL. The variants differ
 * only in whether the identifier is named goods_id or new_id, and in which FillOrderView callbacks
 * they report to, which lets the view tell the flows apart. Raw responses reach the view only
 * while it is attached.
 */
package com.ixvoza.model.cart.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ixvoza.app.Constants;
import com.ixvoza.model.cart.bean.CartsBean;
import com.ixvoza.model.cart.view.FillOrderView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.List2StringUtils;
import com.ixvoza.utils.PhoneUtlis;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FillOrderPresenter extends BasePresenter<FillOrderView> {
    //获取App版本名
    public static String getAppVersionName(Context context) {
        // Starts empty, so a failed lookup falls through to returning an empty string.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Flags of 0 request basic package info only. An unknown package name throws, and the
            // catch below handles it.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty versionName becomes an empty string. With the initial value above,
            // the method therefore never returns null.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            // Errors are logged and swallowed. The caller's request still goes out, with an empty
            // BrowserVersion header.
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    public void setDateList() {
        String token = SPUtils.getString(getContext(), "token");
        // Posts no body parameters, only the token and the three device headers.
        OkHttpUtils.post()//
                .url(Constants.DATE_LIST)
                .addHeader("Token", token)
                .addHeader("BrowserVersion", getAppVersionName(getContext()))
                .addHeader("Device", PhoneUtlis.getPhoneName() + " " + PhoneUtlis.getPhoenCode())
                .addHeader("OS", "android " + PhoneUtlis.getSystemVersion())
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {//获取数据之前应该判断是否和对方界面还连接
                            // A failed request reaches setDateOnError with the exception, and
                            // nothing is retried.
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

    //    请求备货的数据
    public void stockpileData(String repository, String remark, List<CartsBean.DataBean.ResultBean> edvlue) {
        // Collects getGoods_id of every item, in list order. edvlue must not be null, because
        // size() is called on it. An empty list still sends a request.
        List<String> references = new ArrayList<>();
        for (int i = 0; i < edvlue.size(); i++) {
            references.add(edvlue.get(i).getGoods_id());
        }
        String token = SPUtils.getString(getContext(), "token");

        // All the ids travel in one goods_id field. The joined text from List2StringUtils, built
        // with the comma and quote arguments, is wrapped as "[" + joined + "]". For two items with
        // ids a and b, both appear in that single bracketed string in list order.
        String json = "[" + List2StringUtils.ListToString(references, ",", "\"") + "]";

        OkHttpUtils.post()//
                .url(Constants.STOCKPILE)
                .addHeader("Token", token)
                .addHeader("BrowserVersion", getAppVersionName(getContext()))
                .addHeader("Device", PhoneUtlis.getPhoneName() + " " + PhoneUtlis.getPhoenCode())
                .addHeader("OS", "android " + PhoneUtlis.getSystemVersion())
                .addParams("repository", repository)
                .addParams("goods_id", json)
                .addParams("custom_memo", remark)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {//获取数据之前应该判断是否和对方界面还连接
                            getBaseView().stockpilOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()) {
                            // Any reply that arrives counts as success here, so the view must read
                            // the response text to learn whether the stockpile was accepted.
                            getBaseView().stockpilOnSuccess(response);
                        }
                    }
                });

    }

    /**
     * Creates a pickup order for one item identified by its goods id. The name and phone are sent
     * along with it, and the outcome goes to setZiTiOnSuccess or setZiTiOnError.
     */
    public void setziti(String CartignCodeData, String CartigRepK, String seachannel, String addrName,
                        String addrTel) {
        String token = SPUtils.getString(getContext(), "token");
        // The single id is wrapped in a one-element list, so it uses the same bracketed list text
        // that stockpileData uses for many ids.
        List<String> reference = new ArrayList<>();
        reference.add(CartignCodeData);
        String json1 = "[" + List2StringUtils.ListToString(reference, ",", "\"") + "]";
        OkHttpUtils.post()//
                .url("https://www.store.example/core/api/Order/pickup")
                .addHeader("Token", token)
                .addHeader("BrowserVersion", getAppVersionName(getContext()))
                .addHeader("Device", PhoneUtlis.getPhoneName() + " " + PhoneUtlis.getPhoenCode())
                .addHeader("OS", "android " + PhoneUtlis.getSystemVersion())
                .addParams("goods_id", json1)
                .addParams("repository", CartigRepK)
                .addParams("seachannel", seachannel) //数据渠道
                .addParams("addr_name", addrName)  //商家名字
                .addParams("addr_tel", addrTel) //商家电话
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {//获取数据之前应该判断是否和对方界面还连接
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
     * Sends the same request as setziti, except that the id is posted under new_id instead of
     * goods_id. The outcome goes to setZiTiTunOnSuccess or setZiTiOnTunError. When changing the
     * pickup call, keep the fields of both variants in step.
     */
    public void setzitiTun(String tunZiTiReNo, String CartigRepK, String seachannel_TunZiYi, String addrName, String addrTel) {
        String token = SPUtils.getString(getContext(), "token");
        List<String> reference = new ArrayList<>();
        reference.add(tunZiTiReNo);
        String json1 = "[" + List2StringUtils.ListToString(reference, ",", "\"") + "]";
        OkHttpUtils.post()//
                .url("https://www.store.example/core/api/Order/pickup")
                .addHeader("Token", token)
                .addHeader("BrowserVersion", getAppVersionName(getContext()))
                .addHeader("Device", PhoneUtlis.getPhoneName() + " " + PhoneUtlis.getPhoenCode())
                .addHeader("OS", "android " + PhoneUtlis.getSystemVersion())
                .addParams("new_id", json1)
                .addParams("repository", CartigRepK)
                .addParams("seachannel", seachannel_TunZiYi) //数据渠道
                .addParams("addr_name", addrName)  //商家名字
                .addParams("addr_tel", addrTel) //商家电话
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {//获取数据之前应该判断是否和对方界面还连接
                            // The error callback is separate from setziti's, so a failure here
                            // cannot be confused with a failure of the goods_id variant.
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

    /**
     * Creates a shipping order for one goods id, with a shipment date type and an address string.
     * Unlike the pickup calls, it sends no version or device headers.
     */
    public void setFaHuoData(String CartignCodeData, String CartigRepK, String Cartigshipment_date_typeK,
                             String seachannel, String addr) {
        String token = SPUtils.getString(getContext(), "token");
        List<String> reference = new ArrayList<>();
        reference.add(CartignCodeData);
        // The id becomes a one-element bracketed list, the same way as in setziti.
        String json1 = "[" + List2StringUtils.ListToString(reference, ",", "\"") + "]";
        OkHttpUtils.post()//
                .url("https://www.store.example/core/api/Order/generator")
                .addHeader("Token", token)
                .addParams("goods_id", json1)
                .addParams("repository", CartigRepK) //分仓代码
                .addParams("shipment_date_type", Cartigshipment_date_typeK)
                .addParams("seachannel", seachannel) //数据渠道
                .addParams("addr", addr)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {//获取数据之前应该判断是否和对方界面还连接
                            getBaseView().setFaHuoOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()) {
                            getBaseView().setFaHuoOnSuccess(response);
                        }

                    }
                });
    }

    /**
     * The shipping counterpart of setzitiTun. The fields and URL are the same as in setFaHuoData,
     * except that the id is posted as new_id. Results go to setTunFaHuoOnSuccess or setTunOnError.
     */
    public void setFaTunData(String CartignCodeData, String CartigRepK, String Cartigshipment_date_typeK,
                             String seachannel, String addr) {
        String token = SPUtils.getString(getContext(), "token");
        List<String> reference = new ArrayList<>();
        reference.add(CartignCodeData);
        String json1 = "[" + List2StringUtils.ListToString(reference, ",", "\"") + "]";
        OkHttpUtils.post()//
                .url("https://www.store.example/core/api/Order/generator")
                .addHeader("Token", token)
                .addParams("new_id", json1)
                .addParams("repository", CartigRepK) //分仓代码
                .addParams("shipment_date_type", Cartigshipment_date_typeK)
                .addParams("seachannel", seachannel) //数据渠道
                .addParams("addr", addr)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {//获取数据之前应该判断是否和对方界面还连接
                            getBaseView().setTunOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()) {
                            getBaseView().setTunFaHuoOnSuccess(response);
                        }
                    }
                });
    }


    //请求价格的数据
    public void setShopPrice(final String goodsId, final String seachannel, String repository, String new_id) {
        // The same price request as in CartsPresenter, but reporting to FillOrderView's price
        // callbacks. Any change to the posted fields should be mirrored in both classes.
        Log.e("fafa421fsfsd", goodsId + "      " + seachannel);
        String token = SPUtils.getString(getContext(), "token");

        List<String> reference = new ArrayList<>();
        reference.add(goodsId);
        // json1 is used only in the log line below. goods_id is posted as the raw goodsId.
        String json1 = "[" + List2StringUtils.ListToString(reference, ",", "\"") + "]";
        Log.e("价格", "价格Code" + json1);
        // Only the token header is sent here. seachannel_ot and exFeeInfo are always posted empty,
        // and new_id is posted as given.
        OkHttpUtils.post()//
                .url(Constants.CART_SHOP_PRICE)
                .addHeader("Token", token)
                .addParams("goods_id", goodsId)  //goodsId
                .addParams("seachannel", seachannel) //数据渠道
                .addParams("repository", repository) //分仓代码
                .addParams("seachannel_ot", "")
                .addParams("exFeeInfo", "")
                .addParams("new_id", new_id)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAttachView()) {//获取数据之前应该判断是否和对方界面还连接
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
}
