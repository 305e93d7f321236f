/*
 * Runs the account page. A token in SPUtils decides whether taps open the chosen screen or the
 * login screen. On each resume it either resets the header to the logged-out state or asks
 * MinePresenter to refresh user info. setUpdateOnSuccess fills the name and avatar, stores money
 * and avatar in SPUtils, and keeps email, phone and name in fields for the settings screen. A
 * ModifyAvatarEvent on EventBus triggers the same refresh.
 */
package com.ixvoza.model.mine.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixvoza.R;
import com.ixvoza.event.ModifyAvatarEvent;
import com.ixvoza.model.login.activity.LoginActivity;
import com.ixvoza.model.mine.activity.AlipysActivity;
import com.ixvoza.model.mine.activity.HeadlinesActivity;
import com.ixvoza.model.mine.activity.MessageActivity;
import com.ixvoza.model.mine.activity.OrderActivity;
import com.ixvoza.model.mine.activity.PurchaseActivity;
import com.ixvoza.model.mine.activity.RecordsActivity;
import com.ixvoza.model.mine.activity.SettingActivity;
import com.ixvoza.model.mine.activity.ShippingAddressActivity;
import com.ixvoza.model.mine.activity.StockpilsActivity;
import com.ixvoza.model.mine.bean.UpdateUserInfoBean;
import com.ixvoza.model.mine.presenter.MinePresenter;
import com.ixvoza.model.mine.view.MineView;
import com.ixvoza.model.mvp.fragment.BaseFragment;
import com.ixvoza.utils.SPUtils;
import com.ixvoza.weigit.RoundedImageView;

import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment<MinePresenter> implements MineView {
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.round_avater)
    RoundedImageView roundAvater;
    /**
     * ctel, cemail and chinesename stay null until a code-200 user-info response arrives; they are
     * passed on to SettingActivity.
     */
    private String ctel;
    private String cemail;
    private String money;
    private String chinesename;
    /**
     * Order tab index sent to OrderActivity: 0 for pending payment, 1 for to ship, 2 for to
     * receive, and 3 for completed.
     */
    private int position;

    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected boolean isRegisterEventBus() {
        // Returning true registers the fragment with EventBus, which is what delivers
        // refreshAvatar.
        return true;
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_messgae, R.id.iv_settings, R.id.mine_wait_pay
            , R.id.mine_wait_send, R.id.mine_wait_receive, R.id.mine_completed
            , R.id.ll_purchase, R.id.ll_headlines, R.id.tv_records
            , R.id.ll_mine_stockpils, R.id.tv_login, R.id.ll_shipping_address
            , R.id.ll_alipy})
    public void onViewClicked(View view) {

        // Most cases read the token fresh on each tap, so a logout elsewhere takes effect
        // immediately. The headlines, purchase and message entries open without checking it.
        switch (view.getId()) {
            case R.id.ll_mine_stockpils://我的囤货

                String string = SPUtils.getString(getContext(), "token");
                if (TextUtils.isEmpty(string)) {
                    LoginActivity.toActivity(getContext());
                } else {
                    StockpilsActivity.toActivity(getActivity());
                }
                break;
            case R.id.tv_records://我的记录
                String token_records = SPUtils.getString(getContext(), "token");

                if (TextUtils.isEmpty(token_records)) {
                    LoginActivity.toActivity(getContext());
                } else {
                    RecordsActivity.toActivity(getContext());
                }

                break;
            case R.id.ll_headlines://头条
                HeadlinesActivity.toActivity(getContext());
                break;

            case R.id.ll_purchase://采购
                PurchaseActivity.toActivity(getContext());
                break;

            case R.id.mine_wait_pay: //待付款
                String token = SPUtils.getString(getContext(), "token");

                if (TextUtils.isEmpty(token)) {
                    LoginActivity.toActivity(getContext());

                } else {
                    // The order screen opens on its first tab.
                    position = 0;
                    OrderActivity.toActivity(getContext(), position);
                }

                break;

            case R.id.mine_wait_send: //待发货
                String token1 = SPUtils.getString(getContext(), "token");

                if (TextUtils.isEmpty(token1)) {
                    LoginActivity.toActivity(getContext());

                } else {
                    position = 1;
                    OrderActivity.toActivity(getContext(), position);
                }

                break;

            case R.id.mine_wait_receive: //待收货
                String token2 = SPUtils.getString(getContext(), "token");

                if (TextUtils.isEmpty(token2)) {
                    LoginActivity.toActivity(getContext());

                } else {
                    position = 2;
                    OrderActivity.toActivity(getContext(), position);
                }


                break;
            case R.id.mine_completed: //已完成
                String token3 = SPUtils.getString(getContext(), "token");

                if (TextUtils.isEmpty(token3)) {
                    LoginActivity.toActivity(getContext());

                } else {
                    position = 3;
                    OrderActivity.toActivity(getContext(), position);
                }
                break;

            case R.id.tv_login://登录 注册
                String token4 = SPUtils.getString(getContext(), "token");
                // With a token present, tapping the name label does nothing.
                if (TextUtils.isEmpty(token4)) {
                    LoginActivity.toActivity(getActivity());
                }
                break;
            case R.id.iv_messgae: //消息

                MessageActivity.toActivity(getActivity());

                break;
            case R.id.ll_shipping_address: //收货地址

                String token6 = SPUtils.getString(getContext(), "token");

                if (TextUtils.isEmpty(token6)) {
                    LoginActivity.toActivity(getContext());

                } else {
                    ShippingAddressActivity.toActivity(getActivity());
                }


                break;
            case R.id.ll_alipy: //支付宝余额

                String token7 = SPUtils.getString(getContext(), "token");

                if (TextUtils.isEmpty(token7)) {
                    LoginActivity.toActivity(getContext());

                } else {
                    AlipysActivity.toActivity(getContext());
                }


                break;

            case R.id.iv_settings://设置
                String token5 = SPUtils.getString(getContext(), "token");

                if (TextUtils.isEmpty(token5)) {
                    LoginActivity.toActivity(getContext());
                } else {
                    //将用户信息传递给 SettingActivity
                    SettingActivity.toActivity(getContext(), cemail, ctel, chinesename);
                }
                break;
        }

    }


    @Override
    public void setUpdateOnSuccess(String result) {
        Log.e("我的", "我的" + result);
        // The response is parsed with Gson. Only code 200 updates the page; other codes leave the
        // header as it was.
        UpdateUserInfoBean updateUserInfoBean = new Gson().fromJson(result, UpdateUserInfoBean.class);

        if (updateUserInfoBean.getCode() == 200) {
            UpdateUserInfoBean.DataBean data = updateUserInfoBean.getData();

            ctel = data.getCmobile();

            cemail = data.getCemail();

            money = data.getMoney();
            // money is persisted so other screens can read it from SPUtils under the key "money".
            SPUtils.putString(getContext(), "money", money);

            SPUtils.putString(getContext(), "avatar", data.getProfile_photo());

            chinesename = data.getChinesename();

            // A user without a nickname is shown by the email, still as logged in.
            tvLogin.setText(TextUtils.isEmpty(chinesename) ? cemail : chinesename);

            // The default image is used while loading, when the photo URL is null, and when
            // loading fails.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.bg_img_default)
                    .fallback(R.drawable.bg_img_default)
                    .error(R.drawable.bg_img_default);

            Glide.with(getContext())
                    .load(data.getProfile_photo())
                    .apply(requestOptions)
                    .into(roundAvater);

            RequestOptions requestOptionsUrl = new RequestOptions()
                    .placeholder(R.drawable.bg_img_default)
                    .fallback(R.drawable.bg_img_default)
                    .error(R.drawable.bg_img_default);
        }

    }

    @Override
    public void setUpdateOnError(Exception e) {

    }

    /**
     * Runs on every return to this page, so a login or logout done on another screen is reflected
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("生命", "onResume");
            String token = SPUtils.getString(getContext(), "token");
            if (TextUtils.isEmpty(token)) {
                tvLogin.setText("登录/注册");
                Glide.with(getContext()).load(R.drawable.bg_img_default).into(roundAvater);
            } else {
                // With a token, the header is filled later by setUpdateOnSuccess rather than here.
                presenter.updateUserInfo();//更新数据
            }
    }

    /**
     * Re-fetches user info so that a changed avatar is reloaded from the server.
     */
    @Subscribe
    public void refreshAvatar(ModifyAvatarEvent modifyAvatarEvent){
        presenter.updateUserInfo();
    }
}
