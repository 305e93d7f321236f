/*
 * Screen for changing the phone number. initView sets the title. Tapping confirm reads one text
 * field, rejects empty input with a message, and passes the text to the presenter. The reply comes
 * back as JSON in setEditPhoneOnSuccess and is parsed into EditNameBean. Code 200 shows the server
 * message and closes the screen; other codes show the message and leave the screen open. No format
 * check happens here, so any non-empty text, for example "abc", is sent.
 */
package com.ixvoza.model.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ixvoza.model.mine.bean.EditNameBean;
import com.ixvoza.model.mine.presenter.EditPhonePresenter;
import com.ixvoza.model.mine.view.EditPhoneView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.Ts;

public class EditPhoneActivity extends BaseActivity<EditPhonePresenter> implements EditPhoneView {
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
    @BindView(R.id.btn_confim)
    Button btnConfim;


    /**
     * The new-task flag permits starting this from a context that is not an Activity, such as the
     * application context.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, EditPhoneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected EditPhonePresenter initPresenter() {
        return new EditPhonePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_phone;
    }

    @Override
    protected void initView() {
        tvBaseTitles.setText("修改手机号");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {

    }

    /**
     * The binding class sends taps on both the back icon and the confirm button here, and the
     * switch separates them by view id.
     */
    @OnClick({R.id.iv_back, R.id.btn_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confim:
                String name = editName.getText().toString();
                // Only null or zero-length text is caught; a field holding just spaces goes to the
                // presenter.
                if (TextUtils.isEmpty(name)) {
                    Ts.Show("手机号不能为空");
                    return;
                }
                presenter.setEditPhoneData(name);
                break;
        }
    }

    @Override
    public void setEditPhoneOnSuccess(String b) {
        EditNameBean nameBean = new Gson().fromJson(b, EditNameBean.class);
        // For any code other than 200, such as 500, the message is shown and the typed number
        // stays on screen so it can be corrected and resent.
        if (nameBean.getCode() == 200) {
            Ts.Show(nameBean.getMsg());
            finish();
        } else {
            Ts.Show(nameBean.getMsg());
        }
    }


    @Override
    public void setEditPhoneOnError(Exception e) {

    }
}
