/*
 * A form for adding a Chinese address. The user picks a country from a bottom sheet filled by a
 * country-list request, then types name, phone, province, city and street. Save checks these six
 * fields in order and passes them to AddChinePresenter; a code 200 reply closes the screen, and
 * any other reply shows the server message. The picked country's Chinese name is displayed in
 * edtCountry, but its English name is what gets sent. The sheet and its list are created before
 * each country request, so the response always has a list to fill.
 */
package com.ixvoza.model.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.ixvoza.R;
import com.ixvoza.model.login.adapter.CountryAdapter;
import com.ixvoza.model.login.bean.CountryBean;
import com.ixvoza.model.mine.bean.AddChinaAddressBean;
import com.ixvoza.model.mine.presenter.AddChinePresenter;
import com.ixvoza.model.mine.view.AddchineView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.ToastUtil;
import com.ixvoza.utils.Ts;

import java.util.List;

public class AddChinaActivity extends BaseActivity<AddChinePresenter> implements AddchineView {
    @BindView(R.id.tv_base_titles)
    TextView tvBaseTitles;
    @BindView(R.id.rel_base)
    RelativeLayout relBase;
    @BindView(R.id.edt_country)
    TextView edtCountry;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_userphone)
    EditText edtUserphone;
    @BindView(R.id.edt_provide)
    EditText edtProvide;
    @BindView(R.id.edt_city)
    EditText edtCity;
    @BindView(R.id.edt_streert)
    EditText edtStreert;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.constraint_country)
    ConstraintLayout constraintCountry;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_3)
    View tv3;
    @BindView(R.id.tv_provide)
    TextView tvProvide;
    @BindView(R.id.view_4)
    View view4;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.view_5)
    View view5;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.view_6)
    View view6;
    @BindView(R.id.tv_postcode)
    TextView tvPostcode;
    @BindView(R.id.view_7)
    View view7;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.view_8)
    View view8;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.con_base)
    ConstraintLayout conBase;

    /**
     * Assigned in setCountryPop and replaced each time the picker opens; it is null until the
     * picker has been opened once.
     */
    private RecyclerView mRecyCountryList;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * English name of the last country picked, set only when a row is tapped. It is sent on save
     * in place of the displayed Chinese name.
     */
    private String name_english;

    /**
     * Starts this screen. FLAG_ACTIVITY_NEW_TASK allows the launch from a context that is not an
     * activity.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, AddChinaActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_china;
    }

    @Override
    protected AddChinePresenter initPresenter() {
        return new AddChinePresenter(this);
    }

    @Override
    protected void initView() {
        tvBaseTitles.setText("添加中文地址");
        // Shows the header's save button, whose click is handled by the tv_save case of
        // onViewClicked(View).
        tvSave.setVisibility(View.VISIBLE);


    }

    @Override
    protected void loadData() {
    }

    @Override
    public void setCountryListOnSuccess(String json) {
        final CountryBean countryBean = new Gson().fromJson(json, CountryBean.class);
        // Only code 200 fills the list. Any other code leaves the sheet open with nothing in it.
        if (countryBean.getCode() == 200) {
            final List<CountryBean.DataBean> data = countryBean.getData();
            mRecyCountryList.setLayoutManager(new LinearLayoutManager(getContext()));
            CountryAdapter countryAdapter = new CountryAdapter(R.layout.recy_login_countrylist, data);
            mRecyCountryList.setAdapter(countryAdapter);
            // A tap shows the Chinese name, stores the English name for saving, and closes the
            // sheet. The position indexes the same data list that was given to the adapter.
            mRecyCountryList.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    edtCountry.setText(data.get(position).getName_chinese());
                    name_english = data.get(position).getName_english();
                    bottomSheetDialog.cancel();
                }
            });
        }
    }

    @Override
    public void setCountryListOnError(Exception e) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and wires clicks on edtCountry, tvSave and ivBack to the
        // onViewClicked overloads.
        ButterKnife.bind(this);
    }


    @Override
    public void setAddressOnSuccess(String json) {
        Log.e("中文", "中文" + json);
        AddChinaAddressBean addChinaAddressBean = new Gson().fromJson(json, AddChinaAddressBean.class);
        // Code 200 shows the server message and closes the screen. Any other code shows the
        // message and keeps the form open so the user can correct it.
        if (addChinaAddressBean.getCode() == 200) {
            ToastUtil.showShort(getContext(), addChinaAddressBean.getMsg());
            finish();
        } else {
            ToastUtil.showShort(getContext(), addChinaAddressBean.getMsg());
        }

    }

    @Override
    public void setAddressOnError(Exception e) {
        ToastUtil.showShort(getContext(), e.getMessage());
    }

    /**
     * The back button is bound to this overload with no arguments. The View overload below handles
     * save and the country picker.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void distinguishAddressSuccess(String json) {

    }

    @Override
    public void distinguishAddressError(Exception e) {

    }

    @OnClick({R.id.tv_save, R.id.edt_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                String e_contry = edtCountry.getText().toString();
                String e_name = edtName.getText().toString();
                String e_phone = edtUserphone.getText().toString();
                String e_provide = edtProvide.getText().toString();
                String e_city = edtCity.getText().toString();
                String e_streert = edtStreert.getText().toString();
                // The checks run in form order and stop at the first empty field, so each tap
                // shows one prompt. For example, with country and name filled but phone empty,
                // only the phone prompt appears.
                if (TextUtils.isEmpty(e_contry)) {
                    Ts.Show("请先选择国家");
                    return;
                }
                if (TextUtils.isEmpty(e_name)) {
                    Ts.Show("用户姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(e_phone)) {
                    Ts.Show("用户手机不能为空");
                    return;
                }
                if (TextUtils.isEmpty(e_provide)) {
                    Ts.Show("请输入省份");
                    return;
                }
                if (TextUtils.isEmpty(e_city)) {
                    Ts.Show("请输入城市");
                    return;
                }
                if (TextUtils.isEmpty(e_streert)) {
                    Ts.Show("请输入街道");
                    return;
                }
                // Sends the stored English country name rather than the displayed text, then the
                // five typed fields. The six trailing arguments are empty strings.
                presenter.setAddressData(name_english, e_name, e_phone, e_provide,
                        e_city, e_streert, "", "", "", "", "", "");
                break;
            case R.id.edt_country:
                // Building the sheet first means mRecyCountryList already exists when
                // setCountryListOnSuccess runs for this request.
                setCountryPop();
                presenter.setCountryListData();
                break;
        }
    }

    /**
     * 显示选择国家的底部弹窗
     */
    private void setCountryPop() {
        // A new dialog is built each time the picker opens. Tapping outside does not close it;
        // back, the iv_cancle icon or picking a row do.
        bottomSheetDialog = new BottomSheetDialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_register_country, null);
        mRecyCountryList = inflate.findViewById(R.id.recy_country_list);
        bottomSheetDialog.setContentView(inflate);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();

        View viewById = inflate.findViewById(R.id.iv_cancle);
        viewById.setOnClickListener(v -> bottomSheetDialog.cancel());
    }
}
