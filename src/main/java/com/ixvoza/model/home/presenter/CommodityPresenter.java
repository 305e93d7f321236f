/*
 * Fetches the goods of one style. setCommodityData posts cateID as a form field to a URL that ends
 * in the style id. It then hands the raw response string, or the exception, to the attached
 * CommodityView.
 */
package com.ixvoza.model.home.presenter;

import com.ixvoza.model.home.view.CommodityView;
import com.ixvoza.model.mvp.BasePresenter;
import com.ixvoza.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * <p>描述：子类商品</p>
 */
public class CommodityPresenter extends BasePresenter<CommodityView> {

    /**
     * 获取特定子类商品
     *
     * @param styleID
     */
    public void setCommodityData(int styleID, String cateID) {
        // styleID becomes the last path segment; for example, 12 gives .../Goods/styles/12.
        String url = "https://www.mall-app.example/core/api/Goods/styles/" + styleID;
        String token = SPUtils.getString(getContext(), "token");
        OkHttpUtils.post()
                .url(url)
                .addParams("cateID",cateID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback can arrive after the view has detached; this check drops
                        // the result then instead of calling the view.
                        if (isAttachView()) {
                            getBaseView().getCommodityOnError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isAttachView()) {
                            getBaseView().getCommodityOnSuccess(response);
                        }
                    }
                });
    }
}
