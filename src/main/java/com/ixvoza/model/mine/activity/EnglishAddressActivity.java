/*
 * Shows a form for adding or editing one English-format shipping address, prefilled from the
 * extras that toActivity puts in the launching Intent. initView reads those extras and picks add
 * or edit mode from the "id" extra. The save click checks the required fields in a fixed order and
 * hands the field values to the presenter, which reports back through setEnglishOnSucess. The
 * country field is filled only from a bottom sheet: tapping the down arrow opens the sheet first
 * and then asks the presenter for the list, whose reply fills the sheet's RecyclerView in
 * setCountryListOnSuccess. A successful save posts an AddressModifyEvent on the default EventBus
 * and closes the screen.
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
import android.widget.TextView;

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
import com.ixvoza.event.AddressModifyEvent;
import com.ixvoza.model.login.bean.CountryBean;
import com.ixvoza.model.mine.adapter.CountrySAdapter;
import com.ixvoza.model.mine.bean.EnglishAddressBean;
import com.ixvoza.model.mine.presenter.EnglishAddressPresenter;
import com.ixvoza.model.mine.view.EnglishAddressView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.ToastUtil;
import com.ixvoza.utils.Ts;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EnglishAddressActivity extends BaseActivity<EnglishAddressPresenter> implements EnglishAddressView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_base_titles)
    TextView tvBaseTitles;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.edt_country)
    TextView edtCountry;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_provide)
    EditText edtProvide;
    @BindView(R.id.edt_city)
    EditText edtCity;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.edt_postcode)
    EditText edtPostcode;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.address_en_customer_id)
    EditText edtCustomerId;
    @BindView(R.id.address_en_qq)
    EditText edtQQ;
    @BindView(R.id.address_en_msn)
    EditText edtMsn;
    @BindView(R.id.address_en_remark)
    EditText edtRemark;
    /**
     * A new sheet is created on each down-arrow tap. The country item click and the cancel icon
     * both close whichever sheet this field holds at that moment.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * This is the list inside the current bottom sheet, and setCountryListOnSuccess fills it.
     * setCountryPop therefore has to run before the presenter request is made, which is the order
     * onViewClicked uses.
     */
    private RecyclerView mRecyCountryList;
    /**
     * Server id of the address being edited, read from the "id" extra. An empty value means a new
     * address, and that choice sets both the title and whether save calls setEnglishData or
     * modifyEnglishData.
     */
    private String addressId;

    /**
     * Packs every address field into string extras under the same keys initView reads back;
     * callers adding a new address pass an empty id. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
     * context start this screen.
     */
    public static void toActivity(Context context, String name, String tel, String country, String province, String city, String addr1, String id, String zipCode, String email, String remarks, String QQ, String MSN, String customerId) {
        Intent intent = new Intent(context, EnglishAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("name", name);
        intent.putExtra("tel", tel);
        intent.putExtra("country", country);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("addr1", addr1);
        intent.putExtra("zipCode", zipCode);
        intent.putExtra("email", email);
        intent.putExtra("remarks", remarks);
        intent.putExtra("QQ", QQ);
        intent.putExtra("MSN", MSN);
        intent.putExtra("customerId", customerId);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected EnglishAddressPresenter initPresenter() {
        return new EnglishAddressPresenter();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_english_address;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        addressId = intent.getStringExtra("id");
        if (addressId.isEmpty()) {
            tvBaseTitles.setText("添加英文地址");
        } else {
            tvBaseTitles.setText("修改英文地址");
        }
        String country = intent.getStringExtra("country");
        String name = intent.getStringExtra("name");
        String phone = intent.getStringExtra("tel");
        String province = intent.getStringExtra("province");
        String city = intent.getStringExtra("city");
        String address = intent.getStringExtra("addr1");
        String zipCode = intent.getStringExtra("zipCode");
        String email = intent.getStringExtra("email");
        String customerId = intent.getStringExtra("customerId");
        String QQ = intent.getStringExtra("QQ");
        String MSN = intent.getStringExtra("MSN");
        String remark = intent.getStringExtra("remarks");
        // A missing extra comes back as null, and setText then shows an empty field.
        edtCountry.setText(country);
        edtName.setText(name);
        edtPhone.setText(phone);
        edtProvide.setText(province);
        edtCity.setText(city);
        edtAddress.setText(address);
        edtPostcode.setText(zipCode);
        edtEmail.setText(email);
        edtCustomerId.setText(customerId);
        edtQQ.setText(QQ);
        edtMsn.setText(MSN);
        edtRemark.setText(remark);
        // Makes the save action visible so the tv_save branch of onViewClicked can be reached.
        tvSave.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after super.onCreate has set up the
        // screen.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.iv_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // The sheet is built and shown before the request, so mRecyCountryList already refers
            // to the new sheet's list when the reply fills it.
            case R.id.iv_down:
                setCountryPop();
                presenter.setCountryListData();
                break;

            // Checks run in order and only the first empty field is reported. Postcode, QQ, MSN,
            // remark and customer id may be left empty. For example, with country and name filled
            // but phone empty, only the phone message shows and nothing is sent.
            case R.id.tv_save:
                String country = edtCountry.getText().toString();
                String address = edtAddress.getText().toString();
                String city = edtCity.getText().toString();
                String name = edtName.getText().toString();
                String phone = edtPhone.getText().toString();
                String province = edtProvide.getText().toString();
                String postcode = edtPostcode.getText().toString();
                String email = edtEmail.getText().toString();
                if (TextUtils.isEmpty(country)) {
                    Ts.Show("请先选择国家");
                } else if (TextUtils.isEmpty(name)) {
                    Ts.Show("姓名不能为空");
                } else if (TextUtils.isEmpty(phone)) {
                    Ts.Show("电话不能在空");
                } else if (TextUtils.isEmpty(province)) {
                    Ts.Show("州/省不能为空");
                } else if (TextUtils.isEmpty(city)) {
                    Ts.Show("城市不能为空");
                } else if (TextUtils.isEmpty(address)) {
                    Ts.Show("具体位置不能为空");
                } else if (TextUtils.isEmpty(email)) {
                    Ts.Show("邮箱不能为空");
                } else {
                    // An empty addressId creates a new address. Otherwise the same values plus the
                    // id go to modifyEnglishData.
                    if (addressId.isEmpty()) {
                        presenter.setEnglishData(country, name, phone, province, city, address, postcode, email, edtQQ.getText().toString(), edtMsn.getText().toString(), edtRemark.getText().toString(), edtCustomerId.getText().toString());
                    } else {
                        presenter.modifyEnglishData(country, name, phone, province, city, address, postcode, email, edtQQ.getText().toString(), edtMsn.getText().toString(), edtRemark.getText().toString(), edtCustomerId.getText().toString(), addressId);
                    }
                }
                break;
        }
    }

    /**
     * 选择国籍底部窗口
     */
    private void setCountryPop() {
        bottomSheetDialog = new BottomSheetDialog(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_register_country, null);
        mRecyCountryList = view.findViewById(R.id.recy_country_list);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
        // The cancel icon closes the sheet. Touches outside it don't, because of
        // setCanceledOnTouchOutside(false), but back still does because the dialog is cancelable.
        view.findViewById(R.id.iv_cancle).setOnClickListener(v -> {
            bottomSheetDialog.cancel();
        });
    }

    @Override
    public void setCountryListOnError(Exception e) {

    }

    @Override
    public void setCountryListOnSuccess(String response) {
        Log.e("国家", "国家" + response);
        // Only a code of 200 fills the list; any other code leaves the sheet's list empty with no
        // message.
        CountryBean countryBean = new Gson().fromJson(response, CountryBean.class);
        if (countryBean.getCode() == 200) {
            List<CountryBean.DataBean> data = countryBean.getData();
            mRecyCountryList.setLayoutManager(new LinearLayoutManager(getContext()));
            CountrySAdapter countrySAdapter = new CountrySAdapter(R.layout.recy_login_countrylist, data);
            mRecyCountryList.setAdapter(countrySAdapter);
            mRecyCountryList.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Position i indexes the same data list given to the adapter. The English
                    // country name set here is the country value that save later sends.
                    edtCountry.setText(data.get(i).getName_english());
                    bottomSheetDialog.cancel();
                }
            });
        }
    }

    @Override
    public void setEnglishOnError(Exception e) {

    }

    @Override
    public void setEnglishOnSucess(String response) {
        Log.e("英文", "英文" + response);
        // The server's message is shown whatever the code is. Only a code of 200 also posts the
        // event and closes the form.
        EnglishAddressBean englishAddressBean = new Gson().fromJson(response, EnglishAddressBean.class);
        if (englishAddressBean.getCode() == 200) {
            ToastUtil.showShort(getContext(), englishAddressBean.getMsg());
            // Lets any subscriber to AddressModifyEvent react to the saved address before this
            // screen finishes.
            EventBus.getDefault().post(new AddressModifyEvent());
            finish();
        } else {
            ToastUtil.showShort(getContext(), englishAddressBean.getMsg());
        }
    }
}
