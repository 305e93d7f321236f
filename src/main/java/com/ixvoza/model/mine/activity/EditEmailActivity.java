/*
 * Screen for changing an email address. Tapping confirm reads the single text field, rejects empty
 * input with a message, and passes the text to the presenter. The presenter's reply arrives in
 * setEditPhoneOnSuccess as a raw JSON string and is parsed into EditPassWordBean. A code of 200
 * shows the server message and closes the screen; any other code shows the message and leaves the
 * screen open for another try. The companion binding class fills the view fields and sends both
 * clicks to onViewClicked.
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
import com.ixvoza.model.mine.presenter.EditEmailPresenter;
import com.ixvoza.model.mine.view.EditEmailView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.Ts;

public class EditEmailActivity extends BaseActivity<EditEmailPresenter> implements EditEmailView {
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
     * The new-task flag lets callers start this screen from a context that is not an Activity,
     * such as the application context.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, EditEmailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected EditEmailPresenter initPresenter() {
        return new EditEmailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_email;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * The binding class routes both the back icon and the confirm button to this one method, so
     * the switch tells them apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.btn_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confim:
                String name = editName.getText().toString();
                // TextUtils.isEmpty only rejects null or zero-length text, so input made only of
                // spaces passes and is sent unchanged.
                if (TextUtils.isEmpty(name)) {
                    Ts.Show("修改邮箱不能为空");
                    return;
                }
                presenter.setEmailData(name);
                break;
        }
    }

    @Override
    public void setEditPhoneOnSuccess(String b) {
        EditPassWordBean passWordBean = new Gson().fromJson(b, EditPassWordBean.class);
        if (passWordBean.getCode() == 200) {
            Ts.Show(passWordBean.getMsg());
            finish();
        } else {
            Ts.Show(passWordBean.getMsg());
        }
    }

    @Override
    public void setEditPhoneOnError(Exception e) {

    }
}
