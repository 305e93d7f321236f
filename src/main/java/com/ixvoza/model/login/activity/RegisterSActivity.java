/*
 * Collects the second step of registration. It receives email, password and country from the
 * previous screen through intent extras, adds a username, contact handles and a gender from the
 * form, and hands everything to UserRegisterPresenter. The presenter answers through
 * setUserOnSuccess or setUserOnError, and both close the progress dialog shown on submit.
 * ButterKnife binds the annotated fields in onCreate, and the click handlers route by view id.
 */
package com.ixvoza.model.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixvoza.R;
import com.ixvoza.model.login.bean.UserRegisterBean;
import com.ixvoza.model.login.presenter.UserRegisterPresenter;
import com.ixvoza.model.login.view.UserRegisterView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.ToastUtil;
import com.ixvoza.utils.Ts;
import com.ixvoza.weigit.MyProgressDialog;

public class RegisterSActivity extends BaseActivity<UserRegisterPresenter> implements UserRegisterView {
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.edt_username)
    EditText edtUsername;
    @BindView(R.id.register_phone)
    EditText phone;
    @BindView(R.id.register_wechat)
    EditText weChat;
    @BindView(R.id.register_facebook)
    EditText faceBook;
    @BindView(R.id.register_qq)
    EditText qq;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_base_titles)
    TextView tvBaseTitles;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rel_base)
    RelativeLayout relBase;
    private String email;
    private String mPassWord;
    private String mCountry;
    private String gender;
    private MyProgressDialog dialog1;
    private MyProgressDialog dialog;

    @Override
    protected UserRegisterPresenter initPresenter() {
        return new UserRegisterPresenter();
    }

    /**
     * Extras are stored under "email", "mPassWord" and "country", and initView reads back the same
     * keys, so renaming a key on one side only leaves the field null. FLAG_ACTIVITY_NEW_TASK lets
     * the caller pass a non-activity context.
     */
    public static void toActivity(Context mContext, String email, String mPassWord, String mCountry) {
        Intent intent = new Intent(mContext, RegisterSActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("mPassWord", mPassWord);
        intent.putExtra("country", mCountry);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvBaseTitles.setText("注册");
        Intent intent = getIntent();
        email = intent.getStringExtra("email");
        mPassWord = intent.getStringExtra("mPassWord");
        mCountry = intent.getStringExtra("country");
        // gender stays null until a radio button is checked, and it is passed to the presenter
        // unchanged.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.login_rbn_boy:
                    gender = "男";
                    break;
                case R.id.login_rbn_girl:
                    gender = "女";
                    break;
            }
        });
    }

    /**
     * rel_base is routed here but matches no case, so tapping it does nothing.
     */
    @OnClick({R.id.rel_base, R.id.btn_next, R.id.register_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_agreement:
                XYActivity.toActivity(getContext());
                break;
            case R.id.btn_next:
                String username = edtUsername.getText().toString();
                // Only the username is checked; phone, WeChat, Facebook and QQ may go through as
                // empty strings.
                if (TextUtils.isEmpty(username)) {
                    Ts.Show("用户姓名不能为空");
                    return;
                }
                if (dialog == null) {
                    // dialog1 is the instance that the result callbacks later dismiss.
                    dialog1 = new MyProgressDialog(getContext(), R.style.CustomDialog);
                    dialog1.show();
                }
                // Values are passed by position, with gender placed between the Facebook and QQ
                // fields, so this order must stay in step with setUserRegisterData.
                presenter.setUserRegisterData(email, username,
                        mPassWord, phone.getText().toString(),
                        weChat.getText().toString(), faceBook.getText().toString(), gender, qq.getText().toString(), mCountry);
        }
    }

    @Override
    public void setUserOnSuccess(String result) {
        dialog1.dismiss();
        Log.e("注册", "注册" + result);
        // The raw response is logged, then parsed with Gson; its msg is shown whether or not the
        // call succeeded.
        UserRegisterBean bean = new Gson().fromJson(result, UserRegisterBean.class);
        // Only code 200 counts as success. For example, 200 opens login and finishes this screen,
        // while 400 keeps the filled form open for another try.
        if (bean.getCode() == 200) {
            ToastUtil.showShort(getContext(), bean.getMsg());
            LoginActivity.toActivity(getContext());
            finish();
        } else {
            ToastUtil.showShort(getContext(), bean.getMsg());
        }
    }

    @Override
    public void setUserOnError(Exception ex) {
        // Shows the exception message and leaves the form filled so the user can resubmit.
        dialog1.dismiss();
        ToastUtil.showShort(getContext(), ex.getMessage());
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Bound only to iv_back, so the back button leaves without submitting.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registers;
    }
}
