/*
 * Logs in with email and password. On code 200 the token of the answer is saved under "token",
 * LoginEvent(true) tells the open screens, and the screen closes; otherwise the server's msg is
 * shown. The register entry leads to RegisterActivity.
 */
package com.ixvoza.model.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvoza.MainActivity;
import com.ixvoza.R;
import com.ixvoza.event.LoginEvent;
import com.ixvoza.model.login.bean.LoginBean;
import com.ixvoza.model.login.presenter.LoginPresenter;
import com.ixvoza.model.login.view.LoginView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.SPUtils;
import com.ixvoza.utils.Ts;
import com.ixvoza.weigit.MyProgressDialog;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    private EditText edtLoginEmail;
    private EditText edtLoginPassword;
    /**
     * Made anew on each login click; setLoginSuccess and setLoginOnError dismiss it, so they
     * expect a click to have created it.
     */
    private MyProgressDialog dialog;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets callers start the screen from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Started over the calling screen, which shows again after the login; with toMain true the
     * main tabs open instead.
     */
    public static void toActivityBack(Activity activity, boolean toMain) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // Read back in setLoginSuccess; when the extra is absent, the default false only closes
        // this screen.
        intent.putExtra("toMain", toMain);
        activity.startActivity(intent);
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_base_titles)).setText("登录");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        edtLoginEmail = findViewById(R.id.edt_login_email);
        edtLoginPassword = findViewById(R.id.edt_login_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            dialog = new MyProgressDialog(getContext(), R.style.CustomDialog);
            dialog.show();
            // Empty fields are not checked here; both texts go to the presenter as typed, and it
            // answers through setLoginSuccess or setLoginOnError.
            presenter.setLoginData(edtLoginEmail.getText().toString(), edtLoginPassword.getText().toString());
        });
        findViewById(R.id.tv_register).setOnClickListener(v -> RegisterActivity.toActivity(getContext()));
    }

    @Override
    protected void loadData() {
        // A saved token triggers a refresh request whose answer lands in setUpdateOnSuccess or
        // setUpdateOnError; with no token nothing is sent.
        if (!TextUtils.isEmpty(SPUtils.getString(getContext(), "token"))) {
            presenter.UpDataToken();
        }
    }

    @Override
    public void setLoginSuccess(String json) {
        dialog.dismiss();
        LoginBean bean = new Gson().fromJson(json, LoginBean.class);
        if (bean.getCode() == 200) {
            // Saved before the event is posted, so subscribers that read "token" on LoginEvent
            // already see the new value.
            SPUtils.putString(getContext(), "token", bean.getData().getToken());
            EventBus.getDefault().post(new LoginEvent(true));
            if (getIntent().getBooleanExtra("toMain", false)) {
                MainActivity.toActivity(getContext());
            }
            // Runs after MainActivity starts, so with toMain the main tabs take this screen's
            // place.
            finish();
        } else {
            // Any code other than 200 keeps the screen open with the typed fields, ready for
            // another try.
            Ts.Show(bean.getMsg());
        }
    }

    @Override
    public void setLoginOnError(Exception e) {
        dialog.dismiss();
        // The dialog is closed first so the screen can be used again after a failure.
        Ts.Show(e.getMessage());
    }

    /**
     * A refreshed token replaces the saved one.
     */
    @Override
    public void setUpdateOnSuccess(String json) {
        LoginBean bean = new Gson().fromJson(json, LoginBean.class);
        if (bean.getCode() == 200) {
            // A non-200 answer leaves the old token in place.
            SPUtils.putString(getContext(), "token", bean.getData().getToken());
        }
    }

    /**
     * A failure is ignored and the saved token stays as it was.
     */
    @Override
    public void setUpdateOnError(Exception e) {

    }
}
