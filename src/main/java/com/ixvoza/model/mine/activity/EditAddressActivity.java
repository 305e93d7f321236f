/*
 * Adds a new Chinese-format delivery address or edits an existing one, starting from the extras
 * that toActivity packs into the intent. initView reads those extras, picks the title from whether
 * the id extra is empty, and shows any ID-card images already given. Clicks go through
 * onViewClicked to local validation and then to the presenter. The presenter answers through the
 * AddchineView callbacks below, which parse the JSON string with Gson, check for code 200, and
 * then fill fields, show a message, or post AddressModifyEvent and finish. mCountryCode, the two
 * ID-card paths and addressId are shared between the prefill, the pickers and the save request,
 * and progressDialog is shown before each request and dismissed in its callbacks.
 */
package com.ixvoza.model.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ixvoza.R;
import com.ixvoza.app.AddressDistinguish;
import com.ixvoza.app.ResponseData;
import com.ixvoza.event.AddressModifyEvent;
import com.ixvoza.extensions.ContextExtensionKt;
import com.ixvoza.extensions.ImgExtensionKt;
import com.ixvoza.model.login.adapter.CountryAdapter;
import com.ixvoza.model.login.bean.CountryBean;
import com.ixvoza.model.mine.bean.AddChinaAddressBean;
import com.ixvoza.model.mine.presenter.AddChinePresenter;
import com.ixvoza.model.mine.view.AddchineView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.ToastUtil;
import com.ixvoza.utils.Ts;
import com.ixvoza.weigit.MyProgressDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 中文地址编辑或添加
 */
public class EditAddressActivity extends BaseActivity<AddChinePresenter> implements AddchineView {

    @BindView(R.id.tv_back)
    ImageView ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rel_base)
    RelativeLayout relBase;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.edt_country)
    TextView edtCountry;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.constraint_country)
    ConstraintLayout constraintCountry;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edt_userphone)
    EditText edtUserphone;
    @BindView(R.id.tv_provide)
    TextView tvProvide;
    @BindView(R.id.edt_provide)
    EditText edtProvide;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.edt_city)
    EditText edtCity;
    @BindView(R.id.edt_address)
    EditText address;
    @BindView(R.id.tv_base_titles)
    TextView tvBaseTitles;
    @BindView(R.id.modify_address_positive_idcard)
    ImageView positiveIdCardView;
    @BindView(R.id.modify_address_back_idcard)
    ImageView backIdCardView;
    @BindView(R.id.address_zipcode)
    EditText addressZipcode;
    @BindView(R.id.address_idcard)
    EditText addressIdcard;
    @BindView(R.id.modify_address_remarks)
    EditText addressRemarks;
    /**
     * Holds the list inside the country bottom sheet. setCountryPop replaces it with each fresh
     * sheet, and setCountryListOnSuccess fills it, so setCountryPop must run before the country
     * list response arrives.
     */
    private RecyclerView mRecyCountryList;
    private BottomSheetDialog bottomSheetDialog;
    private String name_english;
    /**
     * Country value sent with the save request. In edit mode it starts as the country_en extra;
     * it is then set to the English name of the country picked from the list, or of the country
     * that address recognition found (looked up in the country list by its Chinese name); in add
     * mode it stays null until one of these sets it.
     */
    private String mCountryCode;
    /**
     * An empty value selects the add title in initView; the value is passed unchanged as the last
     * argument of setAddressData.
     */
    private String addressId="";
    @BindView(R.id.edit_address_distinguish)
    EditText mAddressEdit;
    @BindView(R.id.edit_address_distinguish_clear)
    TextView mAddressDistinguishClear;

    /**
     * Created in initView and shown before the save and recognition requests; their success and
     * error callbacks dismiss it, and so does toastMessage.
     */
    private MyProgressDialog progressDialog;
    /**
     * Paths of the front and back ID-card images, taken from the intent or from the gallery
     * picker; they are sent as they are with the save request and may stay null if neither source
     * gave one.
     */
    private String idCardPositiveLocalPath ;
    private String idCardBackLocalPath ;
    private String country_en;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // EditAddressActivity_ViewBinding, which looks the views up in the window's decor view.
        ButterKnife.bind(this);

    }
    /**
     * Stores each argument as a string extra under the key initView reads back.
     * Pass an empty id to open the screen in add mode. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity Context start it.
     */
    public static void toActivity(Context contest, String name, String tel, String country,
                                  String province, String city, String addr1, String id,
                                  String zipCode, String idCard, String remarks,String positiveCard,
                                  String backCard,String country_en) {
        Intent intent = new Intent(contest, EditAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("name", name);
        intent.putExtra("tel", tel);
        intent.putExtra("country", country);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("addr1", addr1);
        intent.putExtra("zipCode", zipCode);
        intent.putExtra("idCard", idCard);
        intent.putExtra("remarks", remarks);
        intent.putExtra("positiveIdCard", positiveCard);
        intent.putExtra("backIdCard", backCard);
        intent.putExtra("id", id);
        intent.putExtra("country_en",country_en);
        contest.startActivity(intent);
    }


    /**
     * Fills the form from the extras. An empty id shows the add title; otherwise the edit title is
     * shown and mCountryCode takes country_en, because the country field only shows the Chinese
     * name.
     */
    @Override
    protected void initView() {
        tvSave.setVisibility(View.VISIBLE);
        String name = getIntent().getStringExtra("name");
        String tel = getIntent().getStringExtra("tel");
        String country = getIntent().getStringExtra("country");
        country_en =getIntent().getStringExtra("country_en");
        String province = getIntent().getStringExtra("province");
        String city = getIntent().getStringExtra("city");
        String addr1 = getIntent().getStringExtra("addr1");
        addressId= getIntent().getStringExtra("id");
        if (addressId.isEmpty()) {
            tvBaseTitles.setText("添加中文地址");

        } else {
            tvBaseTitles.setText("修改中文地址");
            mCountryCode=country_en;

        }
        edtCountry.setText(country);
        edtName.setText(name);
        edtUserphone.setText(tel);
        edtProvide.setText(province);
        edtCity.setText(city);
        address.setText(addr1);
        addressZipcode.setText(getIntent().getStringExtra("zipCode"));
        addressIdcard.setText(getIntent().getStringExtra("idCard"));
        addressRemarks.setText(getIntent().getStringExtra("remarks"));
        idCardPositiveLocalPath = getIntent().getStringExtra("positiveIdCard");
        // Loads an image only for a non-empty path; otherwise the view keeps its default ID-card
        // image.
        if(idCardPositiveLocalPath!=null && !idCardPositiveLocalPath.isEmpty()) {
            ImgExtensionKt.loadImage(positiveIdCardView, idCardPositiveLocalPath, R.mipmap.idcard_positive);
        }
        idCardBackLocalPath = getIntent().getStringExtra("backIdCard");
        if(idCardBackLocalPath!=null && !idCardBackLocalPath.isEmpty()) {
            ImgExtensionKt.loadImage(backIdCardView, idCardBackLocalPath, R.mipmap.idcard_back);
        }

        progressDialog=new MyProgressDialog(getContext(),R.style.CustomDialog);

    }

    @Override
    protected AddChinePresenter initPresenter() {
        return new AddChinePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void loadData() {


    }

    /**
     * One handler for every bound click, switching on the view id.
     */
    @OnClick({R.id.tv_back, R.id.tv_save, R.id.edt_country,R.id.modify_address_positive_idcard,R.id.modify_address_back_idcard
    ,R.id.edit_address_distinguish_clear,R.id.edit_address_distinguish_execute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                // Required fields are checked in screen order, and the first empty one stops the
                // save with its own message. For example, with a country filled in but the name
                // blank, only the name message appears. Zip code, ID number, images and remarks
                // are optional and are sent even when empty.
                String country = edtCountry.getText().toString();
                String name = edtName.getText().toString();
                String phone = edtUserphone.getText().toString();
                String province = edtProvide.getText().toString();
                String city = edtCity.getText().toString();
                if (TextUtils.isEmpty(country)) {
                    Ts.Show("请先选择国家");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    Ts.Show("用户姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    Ts.Show("用户手机不能为空");
                    return;
                }
                if (TextUtils.isEmpty(province)) {
                    Ts.Show("请输入省份");
                    return;
                }
                if (TextUtils.isEmpty(city)) {
                    Ts.Show("请输入城市");
                    return;
                }
                if (TextUtils.isEmpty(address.getText().toString())) {
                    Ts.Show("请输入地址");
                    return;
                }
                // Dismissed again in setAddressOnSuccess or setAddressOnError.
                progressDialog.show();
                presenter.setAddressData(mCountryCode, name, phone, province, city, address.getText().toString(),
                        addressZipcode.getText().toString(), addressIdcard.getText().toString(),idCardPositiveLocalPath,idCardBackLocalPath,
                        addressRemarks.getText().toString(),addressId);

                break;
            case R.id.edt_country:
                // The sheet is built before the list request, because setCountryListOnSuccess
                // fills the RecyclerView inside it.
                setCountryPop();
                presenter.setCountryListData();

                break;
            case R.id.modify_address_positive_idcard:
                ContextExtensionKt.openGallery(this, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first selected item is used. getPath is read below API 29 and
                        // getRealPath from API 29 on.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            idCardPositiveLocalPath = result.get(0).getPath();
                        } else {
                            idCardPositiveLocalPath = result.get(0).getRealPath();
                        }
                        ImgExtensionKt.loadImage(positiveIdCardView, idCardPositiveLocalPath, R.mipmap.idcard_positive);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.modify_address_back_idcard:
                ContextExtensionKt.openGallery(this, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            idCardBackLocalPath = result.get(0).getPath();
                        } else {
                            idCardBackLocalPath = result.get(0).getRealPath();
                        }
                        ImgExtensionKt.loadImage(backIdCardView, idCardBackLocalPath, R.mipmap.idcard_back);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.edit_address_distinguish_clear:
                mAddressEdit.setText("");
                break;
            case R.id.edit_address_distinguish_execute:
                // The text must be non-empty and contain either '*' or a space before any request
                // is sent; for example "a b" passes while "ab" is rejected with the same message
                // as empty input.
                if(mAddressEdit.getText().toString().isEmpty()){
                    Ts.Show("请输入符合规则的地址");
                    return;
                }
                if(mAddressEdit.getText().toString().indexOf("*")==-1&&mAddressEdit.getText().toString().indexOf(" ")==-1){
                    Ts.Show("请输入符合规则的地址");
                    return;
                }
                progressDialog.show();
                presenter.distinguishAddress(mAddressEdit.getText().toString());
                break;
        }
    }

    @Override
    public void toastMessage(String message) {
        super.toastMessage(message);
        if(progressDialog!=null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void distinguishAddressSuccess(String data) {
        progressDialog.dismiss();
        Gson gson=new Gson();
        ResponseData<Object> responseData=gson.fromJson(data,new TypeToken<ResponseData<Object>>() {
        }.getType());
        if(responseData.getCode()==200){
            ResponseData<AddressDistinguish> responseData1=gson.fromJson(data,new TypeToken<ResponseData<AddressDistinguish>>() {
            }.getType());
            AddressDistinguish addressDistinguish = responseData1.getData();
            edtName.setText(addressDistinguish.getName());
            edtUserphone.setText(addressDistinguish.getTel());
            edtProvide.setText(addressDistinguish.getProvince());
            edtCity.setText(addressDistinguish.getCity());
            address.setText(addressDistinguish.getAddress());
            addressZipcode.setText(addressDistinguish.getPostcode());
            addressIdcard.setText(addressDistinguish.getCardno());
            edtCountry.setText(addressDistinguish.getCountry());
            mCountryCode = null;
            presenter.setCountryListData();
        }else{
            Ts.Show(responseData.getMsg());
        }
    }

    @Override
    public void distinguishAddressError(Exception e) {
        Ts.Show("地址识别失败");
        progressDialog.dismiss();
    }

    /**
     * 底部选择国家列表
     */
    private void setCountryPop() {
        bottomSheetDialog = new BottomSheetDialog(EditAddressActivity.this);
        View view = LayoutInflater.from(EditAddressActivity.this).inflate(R.layout.pop_register_country, null);

        mRecyCountryList = view.findViewById(R.id.recy_country_list);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
        view.findViewById(R.id.iv_cancle).setOnClickListener(view1 -> {
            bottomSheetDialog.cancel();
        });

    }

    @Override
    public void setCountryListOnSuccess(String data) {
        CountryBean countryBean = new Gson().fromJson(data, CountryBean.class);
        if (countryBean.getCode() == 200) {

            List<CountryBean.DataBean> countryBeanData = countryBean.getData();
            for (CountryBean.DataBean country : countryBeanData) {
                if (country.getName_chinese().equals(edtCountry.getText().toString())) {
                    mCountryCode = country.getName_english();
                }
            }
            if (mRecyCountryList == null) {
                return; // asked for by address recognition, before any sheet was opened
            }
            mRecyCountryList.setLayoutManager(new LinearLayoutManager(getContext()));
            CountryAdapter countryAdapter = new CountryAdapter(R.layout.recy_login_countrylist, countryBeanData);
            mRecyCountryList.setAdapter(countryAdapter);

            mRecyCountryList.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    edtCountry.setText(countryBeanData.get(position).getName_chinese());
                    name_english = countryBeanData.get(position).getName_english();
                    mCountryCode=countryBeanData.get(position).getName_english();
                    bottomSheetDialog.cancel();
                }
            });
        }
    }

    @Override
    public void setCountryListOnError(Exception e) {
        Ts.Show("获取国家列表失败");
    }

    @Override
    public void setAddressOnSuccess(String data) {
        progressDialog.dismiss();
        AddChinaAddressBean addChinaAddressBean = new Gson().fromJson(data, AddChinaAddressBean.class);
        if (addChinaAddressBean.getCode() == 200) {
            ToastUtil.showShort(getContext(), addChinaAddressBean.getMsg());
            EventBus.getDefault().post(new AddressModifyEvent());
            finish();
        } else {
            ToastUtil.showShort(getContext(), addChinaAddressBean.getMsg());
        }
    }

    @Override
    public void setAddressOnError(Exception e) {
        progressDialog.dismiss();
        ToastUtil.showShort(getContext(),e.getMessage());
    }
}
