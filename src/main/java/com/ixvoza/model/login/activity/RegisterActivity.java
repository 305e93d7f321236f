/*
 * First step of registration: email, password twice and a country picked from the server's list
 * in a bottom sheet (the Chinese name is shown, the English name is sent). Next checks the form
 * and passes it on to RegisterSActivity. RegisterActivity_ViewBinding binds the fields and clicks.
 */
package com.ixvoza.model.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.ixvoza.R;
import com.ixvoza.model.login.adapter.CountryAdapter;
import com.ixvoza.model.login.bean.CountryBean;
import com.ixvoza.model.login.presenter.RegiestPresenter;
import com.ixvoza.model.login.view.RegiestView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.Ts;

import java.util.List;

public class RegisterActivity extends BaseActivity<RegiestPresenter> implements RegiestView {
    @BindView(R.id.tv_base_titles)
    TextView tvBaseTitles;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.edt_login_email)
    EditText edtLoginEmail;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_confim_password)
    EditText edtConfimPassword;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * The English country name that is passed on. It stays null until a row of the country sheet
     * is picked, and Next refuses to go on while it is empty.
     */
    private String mCountry;
    /**
     * Replaced each time the sheet opens; the item click and the cancel button close the latest
     * one.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * List inside the latest sheet. setCountryListOnSuccess fills it, so it has to exist before
     * the answer arrives.
     */
    private RecyclerView mRecyCountryList;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        // NEW_TASK lets a context that is not an Activity start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected RegiestPresenter initPresenter() {
        return new RegiestPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        tvBaseTitles.setText("注册");
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.btn_next, R.id.constraint_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.constraint_country:
                // The sheet is built before the request, so mRecyCountryList is set when the
                // answer comes; each opening fetches the list again.
                setCountryPop();
                presenter.setCountryListData();
                break;
            case R.id.btn_next:
                String email = edtLoginEmail.getText().toString();
                String password = edtPassword.getText().toString();
                // The checks run in order: empty fields, matching passwords, chosen country. The
                // first failure shows its message and stops, e.g. a filled email with passwords
                // "abc" and "abd" stops at the second check.
                if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
                    Ts.Show("邮箱和密码不能为空");
                    return;
                }
                // Exact String comparison, so letter case and trailing spaces count.
                if (!password.equals(edtConfimPassword.getText().toString())) {
                    Ts.Show("两次输入的密码不一致");
                    return;
                }
                if (TextUtils.isEmpty(mCountry)) {
                    Ts.Show("请选择国家");
                    return;
                }
                RegisterSActivity.toActivity(getContext(), email, password, mCountry);
                break;
        }
    }

    /**
     * Second overload, bound only to the back button; the overload taking a View handles Next and
     * the country row.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void setCountryPop() {
        bottomSheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_register_country, null);
        mRecyCountryList = view.findViewById(R.id.recy_country_list);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        // Back can close the sheet but a touch outside it cannot; iv_cancle closes it too.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
        view.findViewById(R.id.iv_cancle).setOnClickListener(v -> bottomSheetDialog.cancel());
    }

    @Override
    public void setCountryListOnSuccess(String json) {
        CountryBean countryBean = new Gson().fromJson(json, CountryBean.class);
        // A code other than 200 leaves the sheet's list empty without any message.
        if (countryBean.getCode() == 200) {
            // Captured by the click listener, so a tapped position maps straight to a row of this
            // answer's list.
            final List<CountryBean.DataBean> data = countryBean.getData();
            mRecyCountryList.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyCountryList.setAdapter(new CountryAdapter(R.layout.recy_login_countrylist, data));
            // Each answer adds this listener to the list of the current sheet, and it reads
            // positions against that answer's data.
            mRecyCountryList.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    tvCountry.setText(data.get(position).getName_chinese());
                    // Tapping another row later overwrites both the label and mCountry.
                    mCountry = data.get(position).getName_english();
                    bottomSheetDialog.cancel();
                }
            });
        }
    }

    @Override
    public void setCountryListOnError(Exception e) {
        // A failed fetch leaves the open sheet empty and shows the exception's message.
        Ts.Show(e.getMessage());
    }
}
