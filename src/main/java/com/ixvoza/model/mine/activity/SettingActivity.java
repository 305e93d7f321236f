/*
 * Runs the user settings screen: it asks the presenter for the user's profile and fills name,
 * mobile, email and avatar from the JSON reply. Clicks on the rows open the matching edit screens.
 * The avatar row opens a one-image gallery picker and hands the chosen file path to the presenter
 * for upload. The exit button asks for confirmation, then clears the stored token and posts a
 * logged-out LoginEvent. The presenter reports back through modifySuccess, setUpdateOnSuccess,
 * setUpdateOnError and toastMessage, which share a progress dialog created in onResume.
 */
package com.ixvoza.model.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ixvoza.R;
import com.ixvoza.event.LoginEvent;
import com.ixvoza.event.ModifyAvatarEvent;
import com.ixvoza.model.mine.bean.UPUserBeann;
import com.ixvoza.model.mine.presenter.SettingPresenter;
import com.ixvoza.model.mine.view.SettingView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.SPUtils;
import com.ixvoza.weigit.GlideEngine;
import com.ixvoza.weigit.MyProgressDialog;
import com.ixvoza.weigit.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

/**
 * Acts as the SettingView for its SettingPresenter, so the presenter's results arrive in the view
 * callbacks below.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {
    @BindView(R.id.con_avat)
    ConstraintLayout conAvat;
    @BindView(R.id.iv_icon)
    RoundedImageView ivIcon;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.cons_name)
    ConstraintLayout consName;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.cons_phone)
    ConstraintLayout consPhone;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.cons_email)
    ConstraintLayout consEmail;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.cons_password)
    ConstraintLayout consPassword;
    @BindView(R.id.btn_exit_login)
    Button btnExitLogin;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_base_titles)
    TextView tvBaseTitles;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rel_base)
    RelativeLayout relBase;
    @BindView(R.id.tv_touxiang)
    TextView tvTouxiang;
    @BindView(R.id.tvname)
    TextView tvname;
    @BindView(R.id.tv_userphone)
    TextView tvUserphone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.constra_users)
    ConstraintLayout constraUsers;
    private String chinesename;
    /**
     * Holds the most recent parsed profile reply; it is replaced on every successful fetch.
     */
    private UPUserBeann upUserBeann;
    /**
     * Null until the first onResume creates it, and toastMessage checks for that case.
     */
    private MyProgressDialog dialog1;

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }


    /**
     * The NEW_TASK flag lets this start from a context that is not an Activity; the three values
     * travel as the extras "cemail", "ctel" and "chinesename".
     */
    public static void toActivity(Context context, String cemail, String ctel, String chinesenames) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("cemail", cemail);
        intent.putExtra("ctel", ctel);
        intent.putExtra("chinesename", chinesenames);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // SettingActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        tvBaseTitles.setText("设置中心");
        // First profile fetch; onResume fetches again each time the screen comes back to the
        // front.
        presenter.updateUserInfo();
    }

    @Override
    protected void loadData() {
    }

    /**
     * Every bound clickable view routes here, and the case is chosen by the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.con_avat, R.id.cons_name, R.id.cons_password, R.id.cons_email, R.id.cons_phone, R.id.btn_exit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.con_avat:

                // maxSelectNum(1) limits the picker to one image, so the callback only reads
                // result.get(0).
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // 结果回调
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    //低于29可以直接使用这个返回的地址
                                    presenter.updateUserAvatar(result.get(0).getPath());
                                } else {
                                    //29及以上需要使用真实路径
                                    presenter.updateUserAvatar(result.get(0).getRealPath());
                                }
                            }
                            @Override
                            public void onCancel() {
                                // 取消
                            }
                        });
                break;
            case R.id.cons_name:
                EditNameActivity.toActivity(getContext());
                break;
            case R.id.cons_password:
                EditPassWordActivity.toActivity(getContext());
                break;
            case R.id.cons_email:
                EditEmailActivity.toActivity(getContext());
                break;
            case R.id.cons_phone:
                EditPhoneActivity.toActivity(getContext());
                break;
            case R.id.btn_exit_login:
                // Builds a centred confirmation dialog from dialog_item_exit, with tv_yes and
                // tv_cancle as its two buttons.
                DialogLayer layer = AnyLayer.dialog(getContext());
                layer
                        .contentView(R.layout.dialog_item_exit)
                        .gravity(Gravity.CENTER)
                        .onClick((Layer tempLayer, View v) -> {
                                    // Logging out means overwriting the "token" entry with an
                                    // empty string.
                                    SPUtils.putString(getContext(), "token", "");
                                    Log.e("我的", "设置");
                                    finish();
                                    EventBus.getDefault().post(new LoginEvent(false));//登陆刷新token
                                    layer.dismiss();

                                }, R.id.tv_yes
                        )
                        .onClick((Layer tempLayer, View v) -> {
                                    layer.dismiss();
                                }, R.id.tv_cancle
                        )
                        .show();
                break;
        }
    }

    /**
     * The sheet closes with the back key but not by tapping outside it.
     */
    private void setUserAvater() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_avater, null);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
    }

    /**
     * Runs after an avatar upload succeeds: it refetches the profile so this screen shows the new
     * picture, and posts ModifyAvatarEvent so other subscribers can refresh too.
     */
    @Override
    public void modifySuccess() {
        presenter.updateUserInfo();
        EventBus.getDefault().post(new ModifyAvatarEvent());
    }

    /**
     * The reply is parsed with Gson, and the views change only when its code is 200; any other
     * code leaves the old values on screen.
     */
    @Override
    public void setUpdateOnSuccess(String s) {
        dialog1.dismiss();
        Log.e("设置", "设置" + s);
        upUserBeann = new Gson().fromJson(s, UPUserBeann.class);
        if (upUserBeann.getCode() == 200) {
            UPUserBeann.DataBean data = upUserBeann.getData();
            tvname.setText(data.getChinesename());
            tvUserphone.setText(data.getCmobile());
            tvEmail.setText(data.getCemail());
            // The placeholder, fallback and error images are all the same default drawable, so a
            // null URL or a failed load shows the same image as the loading state.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_img_default)
                    .fallback(R.drawable.bg_img_default)
                    .error(R.drawable.bg_img_default);
            Glide.with(getContext())
                    .load(data.getProfile_photo())
                    .apply(options)
                    .into(ivIcon);
        }
    }

    /**
     * A failed fetch only hides the progress dialog and leaves the displayed values as they were.
     */
    @Override
    public void setUpdateOnError(Exception e) {
        dialog1.dismiss();
    }

    @Override
    public void toastMessage(String e) {
        // The base class shows the message, and the null check covers a message that arrives
        // before onResume has created the dialog.
        super.toastMessage(e);
        if (dialog1 != null) dialog1.dismiss();
    }

    /**
     * Refetches on every resume, so returning from an edit screen shows the edited value; for
     * example, after EditNameActivity closes, the fetch reply reaches setUpdateOnSuccess and sets
     * tvname.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is created and shown only on the first resume; later resumes refetch with no
        // dialog shown.
        if (dialog1 == null) {
            dialog1 = new MyProgressDialog(getContext(), R.style.CustomDialog);
            dialog1.show();
        }
        presenter.updateUserInfo();
    }
}
