/*
 * Screen for setting a new password from two fields, a new entry and a confirmation. The confirm
 * handler checks, in order, that the first field is non-empty, that the second is non-empty, and
 * that the two match exactly. It shows a different message at the first failed check and stops
 * there. Only when all checks pass are both strings passed to the presenter. The presenter's JSON
 * reply reaches setOnPassWordOnSuccess, where it is logged and parsed into EditPassWordBean. A
 * code of 200 shows the server message and closes the screen.
 */
package com.ixvoza.model.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixvoza.R;
import com.ixvoza.model.mine.bean.EditPassWordBean;
import com.ixvoza.model.mine.presenter.EditPassWordPresenter;
import com.ixvoza.model.mine.view.EditPassWordView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.Ts;

/**
 * 描述    ： 修改密码
 **/
public class EditPassWordActivity extends BaseActivity<EditPassWordPresenter> implements EditPassWordView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_base_titles)
    TextView tvBaseTitles;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rel_base)
    RelativeLayout relBase;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_name1)
    EditText editName1;
    @BindView(R.id.btn_confim)
    Button btnConfim;


    /**
     * The new-task flag allows launching from a context that is not an Activity.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, EditPassWordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected EditPassWordPresenter initPresenter() {
        return new EditPassWordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    protected void initView() {
        tvBaseTitles.setText("修改密码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.btn_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confim:
                String name = editName.getText().toString();
                String name1 = editName1.getText().toString();
                // The order of the checks decides which message appears. If both fields are empty,
                // the user sees the prompt for the new password, not the prompt for the
                // confirmation.
                if (TextUtils.isEmpty(name)) {
                    Ts.Show("请输入新密码");
                    return;
                }

                if (TextUtils.isEmpty(name1)) {
                    Ts.Show("请输入确认密码");
                    return;
                }

                // equals is exact and case-sensitive. "abc" against "Abc", or "abc" against "abc
                // ", fails here and nothing is sent.
                if (!name.equals(name1)) {
                    Ts.Show("两次密码不一致");
                    return;
                }

                // Both strings are forwarded even though they are equal at this point.
                presenter.setPassWordData(name, name1);
                break;
        }
    }

    @Override
    public void setOnPassWordOnSuccess(String b) {
        // The full raw reply is logged at error level before it is parsed.
        Log.e("修改密码", "修改密码" + b);
        EditPassWordBean passWordBean = new Gson().fromJson(b, EditPassWordBean.class);
        // Either branch shows the server's msg. Only code 200 also closes the screen, so a
        // rejected password leaves both fields filled for another attempt.
        if (passWordBean.getCode() == 200) {
            Ts.Show(passWordBean.getMsg());
            finish();
        } else {
            Ts.Show(passWordBean.getMsg());
        }
    }

    @Override
    public void setOnPassWordOnError(Exception e) {

    }
}
