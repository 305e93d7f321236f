/*
 * Screen for changing the user's nickname. initView sets the title. The confirm button reads the
 * text field and, if it is not empty, passes it to the presenter. The presenter's result arrives
 * in setEditNameOnSuccess as a JSON string, which is parsed into EditPassWordBean. The bean's code
 * decides whether the screen closes. The back icon closes the screen without sending anything.
 */
package com.ixvoza.model.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixvoza.R;
import com.ixvoza.model.mine.bean.EditPassWordBean;
import com.ixvoza.model.mine.presenter.EditNamePresenter;
import com.ixvoza.model.mine.view.EditNameView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.Ts;

/**
 * 描述    ： 修改昵称
 **/
public class EditNameActivity extends BaseActivity<EditNamePresenter> implements EditNameView {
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
     * The new-task flag lets this be started from a context that is not an Activity, for example
     * the application context.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, EditNameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected EditNamePresenter initPresenter() {
        return new EditNamePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initView() {
        tvBaseTitles.setText("修改昵称");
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
                // Only zero-length input is rejected here. A nickname of spaces such as "  " is
                // sent exactly as typed.
                if (TextUtils.isEmpty(name)) {
                    Ts.Show("昵称不能为空");
                    return;
                }
                presenter.setEditNamePresenter(name);
                break;
        }
    }

    @Override
    public void setEditNameOnSuccess(String b) {
        EditPassWordBean passWordBean = new Gson().fromJson(b, EditPassWordBean.class);
        // Worked case: a reply with code 200 shows msg and finishes. A reply with code 400 shows
        // msg but keeps the typed nickname on screen, so the user can edit it and confirm again.
        if (passWordBean.getCode() == 200) {
            Ts.Show(passWordBean.getMsg());
            finish();
        } else {
            Ts.Show(passWordBean.getMsg());
        }
    }

    @Override
    public void setEditNameOnError(Exception e) {

    }
}
