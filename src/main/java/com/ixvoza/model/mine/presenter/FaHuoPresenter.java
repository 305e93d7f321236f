/*
 * Builds the checkout requests for the shipping screen: the shipment date list, shipping options
 * per country, several price computations and several kinds of order creation, each posted as form
 * parameters. Each request reads the saved "token" preference at call time and adds the same
 * device headers, so no state is held between calls and they can be made in any order. The order
 * methods differ in which identifiers they send and in which FaHuoView callback gets the result;
 * the list-based ones build the identifier parameter from the cart rows passed in. Callbacks
 * forward the raw response or exception only while a view is attached.
 */
package com.ixvoza.model.mine.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.Gson;
import com.ixvoza.app.Constants;
import com.ixvoza.model.cart.bean.CartsBean;
import com.ixvoza.model.mine.view.FaHuoView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.List2StringUtils;
import com.ixvoza.utils.PhoneUtlis;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FaHuoPresenter extends BasePresenter<FaHuoView> {
    /**
     * Reads the versionName of this app's own package from PackageManager with flags 0. A null or
     * empty name comes back as "", so the BrowserVersion header built from it is never null.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            // Any lookup failure is logged under the VersionInfo tag and swallowed, leaving
            // versionName at its initial empty string, so callers always get a non-null value.
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
    /**
     * Creates an order by posting to Order/generator with the caller's values passed through
     * unchanged, including goodId as goods_id and newId as new_id. Every request in this class
     * repeats the same four headers: the stored token, the app version from getAppVersionName, the
     * device as phone name plus a space plus phone code, and the OS as "android " followed by the
     * system version.
     */
    public void setFaHuoData(String goodId, String repository, String shipmentDateType
            , String seaChannel, String addr, String writeToReceive, String customMemo
            , String shipmentDate, String exFeeInfo, String seaChannelOt, String newId) {
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post().url("https://www.store-backend.example/core/api/Order/generator").
                addHeader("Token", token).addHeader("BrowserVersion",getAppVersionName(getContext())).addHeader("Device",PhoneUtlis.getPhoneName() + " " + PhoneUtlis.getPhoenCode())
                .addHeader("OS","android "+PhoneUtlis.getSystemVersion()).
                addParams("goods_id", goodId).addParams("repository", repository).addParams("shipment_date_type", shipmentDateType)
                .addParams("seachannel", seaChannel).addParams("addr", addr).addParams("writetoreceive", writeToReceive)
                .addParams("custom_memo", customMemo).addParams("shipment_date", shipmentDate).addParams("exFeeInfo", exFeeInfo)
                .addParams("seachannel_ot", seaChannelOt).addParams("new_id",newId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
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
     * Creates an order for the cart rows in result. The goods_id value is built from each row's
     * getGoods_id(), and seachannel_ot is sent while exFeeInfo and new_id are not. Success and
     * failure go to the setOT callbacks, which are separate from setFaHuoData's.
     */
    public void setOTFaHuoData(String goodId, String repository, String shipmentDateType
            , String seaChannel, String addr,List<CartsBean.DataBean.ResultBean> result, String seaChannelOt) {
        List<String> GoodsAmount = new ArrayList<>();
        //商品ID集合
        for (int i = 0; i < result.size(); i++){
            GoodsAmount.add(result.get(i).getGoods_id());
        }
        String token = SPUtils.getString(getContext(), "token");
        // The ids are joined by List2StringUtils with "," as the separator and a double quote as
        // the third argument, then wrapped in square brackets to form the goods_id value.
        String goodsStr = List2StringUtils.ListToString(GoodsAmount,",","\"");
        String s = "["+goodsStr+"]";
        OkHttpUtils.post().url("https://www.store-backend.example/core/api/Order/generator").
                addHeader("Token", token).addHeader("BrowserVersion",getAppVersionName(getContext())).addHeader("Device",PhoneUtlis.getPhoneName() + " " + PhoneUtlis.getPhoenCode())
                .addHeader("OS","android "+PhoneUtlis.getSystemVersion()).
                addParams("goods_id",s ).addParams("repository", repository).addParams("shipment_date_type", shipmentDateType)
                .addParams("seachannel", seaChannel).addParams("addr", addr)
                .addParams("seachannel_ot", seaChannelOt)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()){
                    getBaseView().setOTOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()){
                    getBaseView().setOTOnSuccess(response);
                }
            }
        });
    }

    /**
     * Same cart-based order creation as setOTFaHuoData, but it sends exFeeInfo instead of
     * seachannel_ot and reports through the EMS callbacks.
     */
    public void seEMStFaHuoData(String goodId, String repository, String shipmentDateType
            , String seaChannel, String addr, String exFeeInfo,    List<CartsBean.DataBean.ResultBean> result) {
      List<String> GoodsAmount = new ArrayList<>();
        //商品ID集合
        for (int i = 0; i < result.size(); i++){
            GoodsAmount.add(result.get(i).getGoods_id());
        }
        String token = SPUtils.getString(getContext(), "token");
        String goodsStr = List2StringUtils.ListToString(GoodsAmount,",","\"");
        String s = "["+goodsStr+"]";
        OkHttpUtils.post().url("https://www.store-backend.example/core/api/Order/generator").
                addHeader("Token", token).addHeader("BrowserVersion",getAppVersionName(getContext())).addHeader("Device",PhoneUtlis.getPhoneName() + " " + PhoneUtlis.getPhoenCode())
                .addHeader("OS","android "+PhoneUtlis.getSystemVersion()).
                addParams("goods_id",s ).addParams("repository", repository).addParams("shipment_date_type", shipmentDateType)
                .addParams("seachannel", seaChannel).addParams("addr", addr)
                .addParams("exFeeInfo", exFeeInfo)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()){
                    getBaseView().setEMSFaHuoSOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()){
                    getBaseView().setEMSFaHuoOnSSuccess(response);
                }
            }
        });
    }

    /**
     * Creates an order from the resultTun rows, identified by their new_id values under the new_id
     * parameter; no goods_id is sent.
     */
    public void setFaTunData(String goodId, String repository, String shipmentDateType
            , String seaChannel, String addr,    List<CartsBean.DataBean.ResultTunBean>  resultTun) {
        String token = SPUtils.getString(getContext(), "token");
        List<String> newList = new ArrayList<>();
        // A null resultTun is tolerated here, unlike the cart-based methods: the list stays empty
        // and the request still goes out with an empty join inside the brackets.
        if (resultTun != null) {
            for (int i = 0; i < resultTun.size(); i++) {
                newList.add(resultTun.get(i).getNew_id());
            }
        }
        String s = "["+List2StringUtils.ListToString(newList, ",", "\"")+"]";
        OkHttpUtils.post().url("https://www.store-backend.example/core/api/Order/generator").
                addHeader("Token", token).addHeader("BrowserVersion",getAppVersionName(getContext())).addHeader("Device",PhoneUtlis.getPhoneName() + " " + PhoneUtlis.getPhoenCode())
                .addHeader("OS","android "+PhoneUtlis.getSystemVersion()).
                addParams("new_id", s).addParams("repository", repository).addParams("shipment_date_type", shipmentDateType)
                .addParams("seachannel", seaChannel).addParams("addr", addr)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()){
                    getBaseView().setTunOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()){
                    getBaseView().setTunFaHuoOnSuccess(response);
                }
            }
        });
    }

    //发货时间
    public void setTime() {
        // Posts to Order/dateList with only the standard headers and no form parameters; the raw
        // reply goes to the time callbacks.
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post().url("https://www.store-backend.example/core/api/Order/dateList").
                addHeader("Token", token).addHeader("BrowserVersion",getAppVersionName(getContext())).addHeader("Device",PhoneUtlis.getPhoneName() + " " + PhoneUtlis.getPhoenCode())
                .addHeader("OS","android "+PhoneUtlis.getSystemVersion()).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setTimeOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setTimeOnSuccess(response);
                }
            }
        });
    }

    //其他国家
    public void setOtherCountryData(String country, String goodIds) {
        String token = SPUtils.getString(getContext(), "token");
        // Posts to Cart/get_sea_v2 with the country and goodIds. goodIds is sent as-is under
        // goods_id, so the caller must format it beforehand.
        OkHttpUtils.post().url("https://www.store-backend.example/core/api/Cart/get_sea_v2").addHeader("Token", token).addHeader("BrowserVersion",getAppVersionName(getContext())).addHeader("Device",PhoneUtlis.getPhoneName() + " " + PhoneUtlis.getPhoenCode()).addHeader("OS","android "+PhoneUtlis.getSystemVersion()).addParams("country", country).addParams("goods_id", goodIds).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()) {
                    getBaseView().setOtherCountryOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()) {
                    getBaseView().setOtherCountry(response);
                }
            }
        });
    }

    /**
     * Posts to Cart/compute_v2 for a price computation, building goods_id from each row's getId()
     * rather than getGoods_id().
     */
    public void setNoTunOtherEmsDats(String GoodIds, String SeaChannel, String Repository
            , Boolean ExFeeInfo, List<CartsBean.DataBean.ResultBean> result) {
        List<String> GoodsAmount = new ArrayList<>();
        //商品ID集合
        for (int i = 0; i < result.size(); i++){
            GoodsAmount.add(result.get(i).getId());
        }
        String token = SPUtils.getString(getContext(), "token");
        // Gson serialises the id list as a JSON array, so ids "7" and "9" become ["7","9"].
        // String.valueOf on the Boolean ExFeeInfo gives "true" or "false", and "null" when it is
        // null.
        OkHttpUtils.post().url("https://www.store-backend.example/core/api/Cart/compute_v2").addHeader("Token", token).addHeader("BrowserVersion",getAppVersionName(getContext())).addHeader("Device",PhoneUtlis.getPhoneName() + " " + PhoneUtlis.getPhoenCode()).addHeader("OS","android "+PhoneUtlis.getSystemVersion()).addParams("goods_id", new Gson().toJson(GoodsAmount)).addParams("seachannel", SeaChannel).addParams("repository", Repository).addParams("exFeeInfo", String.valueOf(ExFeeInfo)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                if (isAttachView()){
                    getBaseView().setOtherNoEmsOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {

                if (isAttachView()){
                    getBaseView().setOtherNoEmsOnSuccess(response);
                }
            }
        });
    }

    /**
     * Prices the cart through Cart/compute, keyed by each row's goods code under goods_code. It
     * uses the same bracketed List2StringUtils join as the order methods and adds seachannel_ot;
     * results go to the OTPrice callbacks.
     */
    public void setOTPriceData(String GoodIds, String SeaChannel, String Repository
            , Boolean ExFeeInfo, List<CartsBean.DataBean.ResultBean> result,  String seaChannelOt) {
        List<String> GoodsAmount = new ArrayList<>();
        //商品ID集合
        for (int i = 0; i < result.size(); i++){
            GoodsAmount.add(result.get(i).getGoods_code());
        }
        String token = SPUtils.getString(getContext(), "token");
        String goodsStr = List2StringUtils.ListToString(GoodsAmount,",","\"");
        String s = "["+goodsStr+"]";
        OkHttpUtils.post().url("https://www.store-backend.example/core/api/Cart/compute").addHeader("Token", token).addHeader("BrowserVersion",getAppVersionName(getContext())).addHeader("Device",PhoneUtlis.getPhoneName() + " " + PhoneUtlis.getPhoenCode()).addHeader("OS","android "+PhoneUtlis.getSystemVersion()).addParams("goods_code", s).addParams("seachannel", SeaChannel).addParams("repository", Repository)
                .addParams("exFeeInfo", String.valueOf(ExFeeInfo))
                .addParams("seachannel_ot", seaChannelOt)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()){
                    getBaseView().setOTPriceOnError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isAttachView()){
                    getBaseView().setOTPriceOnSuccess(response);
                }
            }
        });
    }

    public void setShopPrice(String GoodIds, String SeaChannel, String Repository
            , String new_id, String ExFeeInf,
                             String seaChannelOt) {
        String token = SPUtils.getString(getContext(), "token");
        // Every value is passed through unchanged, so the caller supplies goods_id, new_id and
        // exFeeInfo already formatted. Unlike the other pricing calls, exFeeInfo arrives here as a
        // String rather than a Boolean.
        OkHttpUtils.post().url(Constants.CART_SHOP_PRICE).addHeader("Token", token).addHeader("BrowserVersion",getAppVersionName(getContext()))
                .addHeader("Device",PhoneUtlis.getPhoneName() + " " + PhoneUtlis.getPhoenCode())
                .addHeader("OS","android "+PhoneUtlis.getSystemVersion())
                .addParams("goods_id", GoodIds).addParams("seachannel", SeaChannel).addParams("repository", Repository)
                .addParams("seachannel_ot", seaChannelOt).addParams("exFeeInfo", ExFeeInf)
                .addParams("new_id",new_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAttachView()){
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
