/*
 * Runs the order-confirmation screen. It merges two serialized item lists from the launching
 * intent into one list for display. The presenter is asked for the price again whenever the
 * shipping address, the international-logistics toggle or the destination option changes. It
 * submits the order and reacts to the server reply. Shared fields such as ischeck, dataKey,
 * timeType and addressid carry the user's choices from the click handlers to the presenter calls.
 * The bottom-sheet lists (mDatas, mOtherCountry) must be created by setDatas or setCountryPop
 * before the presenter callbacks that fill them arrive.
 */
package com.ixvoza.model.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvoza.R;
import com.ixvoza.app.ResponseData;
import com.ixvoza.event.CartChangeEvent;
import com.ixvoza.model.cart.adapter.DatasAdapter;
import com.ixvoza.model.cart.adapter.FillOrderAdapter;
import com.ixvoza.model.cart.adapter.TimeAdapter;
import com.ixvoza.model.cart.bean.CartsBean;
import com.ixvoza.model.cart.bean.DatasBean;
import com.ixvoza.model.cart.bean.FillIntentBean;
import com.ixvoza.model.cart.bean.FillStocklieBean;
import com.ixvoza.model.cart.bean.OTPriceBean;
import com.ixvoza.model.cart.bean.PriceBean;
import com.ixvoza.model.cart.bean.TimeBean;
import com.ixvoza.model.mine.presenter.FaHuoPresenter;
import com.ixvoza.model.mine.view.FaHuoView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.ToastUtil;
import com.ixvoza.utils.Ts;
import com.ixvoza.weigit.MyProgressDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;

/**
 * Acts as the FaHuoView for FaHuoPresenter. Click handlers call presenter methods, and the
 * presenter reports back through the set*OnSuccess and set*OnError callbacks, which parse the raw
 * JSON response string with Gson and then update the views.
 */
public class FaHuoActivity extends BaseActivity<FaHuoPresenter> implements FaHuoView {

    @BindView(R.id.rele_guoji)
    RelativeLayout releGuoji;

    @BindView(R.id.rel_xiangqing)
    RelativeLayout relXiangqing;
    @BindView(R.id.tv_timer)
    TextView tvTimer;

    @BindView(R.id.iv_guoji)
    ImageView ivGuoji;

    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.recy_fill_order)
    RecyclerView recyFillOrder;
    @BindView(R.id.rbn_jinkuai)
    RadioButton rbnJinkuai;
    @BindView(R.id.rbn_xuanzeshijian)
    RadioButton rbnXuanzeshijian;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Rows shown by recyFillOrder. tunList entries are added first and list entries after them, so
     * the display order is tunList, then list.
     */
    private List<FillIntentBean> mlist = new ArrayList<>();
    private String goods_id;
    private String new_id;
    private String goodsCode;
    private String seachannel;
    private String repository;
    /**
     * "1" is set by the rbnJinkuai button and "2" by picking a date from setCountryPop; on submit
     * "1" sends an empty time string and "2" sends the text of tvTimer.
     */
    private String timeType = "1";
    private double order_total;
    /**
     * Comes only from the ShippingAddressActivity result and stays null until an address is
     * picked; it is passed as is to setFaHuoData.
     */
    private String addressid;
    private String name;
    private String province;
    private String country;
    private String city;
    private String country_sh;
    /**
     * Country value from the address result. The OT detail click lower-cases it and compares it
     * with two values to decide whether the option list may be requested.
     */
    private String addr1;
    private List<CartsBean.DataBean.ResultBean> list;
    private List<CartsBean.DataBean.ResultTunBean> tunList;
    /**
     * Assigned only by setCountryPop, so setTimeOnSuccess relies on that sheet having been opened
     * first.
     */
    private RecyclerView mOtherCountry;
    private MyProgressDialog dialog1;
    private MyProgressDialog dialog;
    private String fee;
    /**
     * Request code for the address picker; onActivityResult handles only this code.
     */
    public final int REQUEST_CODE_B = 1;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetDialog bottomSheetDialog1;
    /**
     * Assigned only by setDatas, which must run before setOtherCountry fills it.
     */
    private RecyclerView mDatas;
    /**
     * True while the international-logistics option (ivGuoji) is on. It picks the "1" or ""
     * extra-fee flag sent to setShopPrice and setFaHuoData, and whether setOTPriceOnSuccess adds
     * the extra fee.
     */
    private boolean ischeck = false;
    /**
     * Flips together with ischeck in the ivGuoji handler.
     */
    private Boolean exFeeInfo = false;
    /**
     * Key of the option last chosen in setOtherCountry. It stays empty until a choice is made and
     * is then sent with every price request and with the order.
     */
    private String dataKey = "";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.fahuo_message)
    EditText message;
    @BindView(R.id.fahuo_remark)
    EditText remark;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rela)
    LinearLayout rela;
    @BindView(R.id.rel_adress)
    RelativeLayout relAdress;
    @BindView(R.id.rel_base)
    RelativeLayout relBase;
    @BindView(R.id.rel_base_radio)
    RelativeLayout relBaseRadio;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_base_titles)
    TextView tvBaseTitles;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Launch helper. The lists are cast to Serializable, so their element beans must be
     * serializable for the extras to survive. goods_id2 is stored under "goodsIds2", which is what
     * the pay button later submits.
     */
    public static void toActivity(Context mCtx,List<CartsBean.DataBean.ResultBean> list,
                                  List<CartsBean.DataBean.ResultTunBean> tunList,int size,String seachannel,String new_id,String goods_id,String repository,String goods_id2){
        Intent intent =new Intent(mCtx,FaHuoActivity.class);
        // NEW_TASK lets this start from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("list", (Serializable) list);//CartsBean.DataBean.ResultBean
        intent.putExtra("tunList", (Serializable) tunList);//CartsBean.DataBean.ResultTunBean
        intent.putExtra("positon", size);
        intent.putExtra("seachannel", seachannel);
        intent.putExtra("newIds", new_id);
        intent.putExtra("goodsIds", goods_id);
        intent.putExtra("goodsIds2", goods_id2);
        intent.putExtra("repository", repository);
        mCtx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fahuo;
    }

    @Override
    protected FaHuoPresenter initPresenter() {
        return new FaHuoPresenter();
    }

    /**
     * Reads the intent extras, builds the item list and wires the click handlers. It ends with a
     * first price request that has neither the extra-fee flag nor a dataKey.
     */
    @Override
    protected void initView() {
        tvBaseTitles.setText("订单确认");

        back.setOnClickListener(v -> {
            finish();
        });
        goods_id = getIntent().getStringExtra("goodsIds");
        new_id = getIntent().getStringExtra("newIds");
        seachannel = getIntent().getStringExtra("seachannel");
        repository = getIntent().getStringExtra("repository");
        // toActivity puts neither "goodsCode" nor "order_total", so when launched through it these
        // read as null and 0.
        goodsCode = getIntent().getStringExtra("goodsCode");
        order_total = getIntent().getDoubleExtra("order_total", 0);
        list = (List<CartsBean.DataBean.ResultBean>) getIntent().getSerializableExtra("list");
        tunList = (List<CartsBean.DataBean.ResultTunBean>) getIntent().getSerializableExtra("tunList");

        // Null and empty lists are skipped, so either list may be absent from the intent. tunList
        // beans get no quantity, unlike those from list.
        if(tunList != null && tunList.size() != 0){
            for (int i = 0; i < tunList.size(); i++) {
                FillIntentBean bean = new FillIntentBean();
                bean.setDesc(tunList.get(i).getCdesc());
                bean.setPrice(tunList.get(i).getPrice());
                bean.setPic(tunList.get(i).getImg());
                bean.setNewId(tunList.get(i).getNew_id());
                mlist.add(bean);
            }
        }

        if (list != null) {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    FillIntentBean bean = new FillIntentBean();
                    bean.setDesc(list.get(i).getDesc());
                    bean.setPrice(list.get(i).getPrice());
                    bean.setPic(list.get(i).getPic());
                    bean.setQty(list.get(i).getQty());
                    bean.setRepository(list.get(i).getRepository_name());
                    mlist.add(bean);
                }
            }
        }

        // seachannel must be non-null here, because equals is called on it. The destination-detail
        // row is shown and made clickable only for the "OT" channel.
        if (seachannel.equals("OT")) {
            relXiangqing.setVisibility(View.VISIBLE);
            relXiangqing.setOnClickListener(v -> {
                if (TextUtils.isEmpty(tvUsername.getText().toString())) {
                    ToastUtil.showShort(getContext(), "请先选择收货地址");
                } else {
                    String trim = tvAddress.getText().toString();
                    Log.e("country_sh", "country_sh" + country_sh);
                    // Blocks the request for China or US addresses. country_sh is only set after
                    // an address has been picked, and tvUsername is non-empty only then, which is
                    // why this check comes after the username check.
                    if (country_sh.toLowerCase().equals("china") || country_sh.toLowerCase().equals("us")) {
                        ToastUtil.showShort(getContext(), "请选择中国或美国以外的地址");
                    } else {
                        // When goods_id is the literal text "[]", new_id is sent instead. The
                        // sheet is shown before the request so that mDatas exists when
                        // setOtherCountry runs.
                        if (goods_id.equals("[]")) {
                            setDatas();
                            presenter.setOtherCountryData(country_sh, new_id);
                        } else {
                            setDatas();
                            presenter.setOtherCountryData(country_sh, goods_id);
                        }
                    }

                }

            });
        }
        // The adapter gets mlist after both loops have filled it, so every row is present when the
        // list is first drawn.
        recyFillOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        FillOrderAdapter adapters = new FillOrderAdapter(R.layout.recy_item_order, mlist);
        recyFillOrder.setAdapter(adapters);

        // Choosing "as soon as possible" only resets timeType; it does not clear a date already
        // shown in tvTimer.
        rbnJinkuai.setOnClickListener(v -> {
            timeType = "1";
        });
        // Opens the date sheet; timeType becomes "2" only when a date in it is tapped.
        rbnXuanzeshijian.setOnClickListener(v -> {
            setCountryPop();
        });
        // Toggles the international-logistics option and asks for the price again with the
        // matching flag, "1" when on and "" when off.
        ivGuoji.setOnClickListener(v -> {
            if (ischeck == false) {
                ischeck = true;
                ivGuoji.setBackgroundResource(R.drawable.list_yellow_oval);
                exFeeInfo = true;
                String trim = tvAddr.getText().toString();
                // tvAddr is only filled after an option is picked in setOtherCountry. An empty
                // tvAddr therefore sends no key, and otherwise the stored dataKey is sent.
                if (TextUtils.isEmpty(trim)) {
                    presenter.setShopPrice(goods_id, seachannel, repository, new_id, "1", "");
                } else if (!TextUtils.isEmpty(trim)) {
                    presenter.setShopPrice(goods_id, seachannel, repository, new_id, "1", dataKey);
                }
            } else {
                ischeck = false;
                ivGuoji.setBackgroundResource(R.drawable.list_white_oval);
                exFeeInfo = false;
                String trim = tvAddr.getText().toString();
                if (TextUtils.isEmpty(trim)) {
                    presenter.setShopPrice(goods_id, seachannel, repository, new_id, "", "");
                } else if (!TextUtils.isEmpty(trim)) {
                    presenter.setShopPrice(goods_id, seachannel, repository, new_id, "", dataKey);
                }
            }

        });
        // Initial price request; the reply arrives in one of the price callbacks and sets tvPrice.
        presenter.setShopPrice(goods_id, seachannel, repository, new_id, "", "");
    }

    /**
     * Builds the sheet that holds the destination options. Back and outside touches are disabled,
     * so only iv_cancle or picking an item closes it. A new dialog and a new mDatas are made on
     * every call.
     */
    private void setDatas() {
        bottomSheetDialog1 = new BottomSheetDialog(getActivity());
        View inflateView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_dats, null);
        bottomSheetDialog1.setContentView(inflateView);
        bottomSheetDialog1.setCancelable(false); //是否可以按返回键取消
        bottomSheetDialog1.setCanceledOnTouchOutside(false); //点击空白取消
        bottomSheetDialog1.show();
        mDatas = inflateView.findViewById(R.id.recy_dats);
        inflateView.findViewById(R.id.iv_cancle).setOnClickListener(v -> {
            bottomSheetDialog1.cancel();
        });
    }

    /**
     * Shows a sheet listing 30 dates, from today to 29 days ahead. Tapping one shows it in
     * tvTimer, sets timeType to "2" and closes the sheet.
     */
    private void setCountryPop() {
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        View inflateView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_other_country, null);
        bottomSheetDialog.setContentView(inflateView);
        bottomSheetDialog.setCancelable(false); //是否可以按返回键取消
        bottomSheetDialog.setCanceledOnTouchOutside(false); //点击空白取消
        bottomSheetDialog.show();
        inflateView.findViewById(R.id.iv_cancle).setOnClickListener(v -> {
            bottomSheetDialog.cancel();
        });
        mOtherCountry = inflateView.findViewById(R.id.recy_other_country);
        mOtherCountry.setLayoutManager(new LinearLayoutManager(getContext()));
        // The dates are made locally with times(30), so this sheet needs no server call.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.recy_item_time, times(30)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_timer, item);
                helper.itemView.setOnClickListener(v -> {
                    tvTimer.setVisibility(View.VISIBLE);
                    tvTimer.setText(item);
                    timeType = "2";
                    bottomSheetDialog.cancel();
                });
            }
        };
        mOtherCountry.setAdapter(adapter);
    }

    /**
     * Returns days strings, starting with today at index 0. For example, times(3) gives today,
     * tomorrow and the day after, and times(0) gives an empty list.
     */
    public static ArrayList<String> times(int days) {
        ArrayList<String> lis = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            lis.add(getFetureDate(i));
        }
        return lis;
    }

    /**
     * 获取当前日期几天后的日期
     */
    public static String getFetureDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a DAY_OF_YEAR past the end of the year rolls into the
        // next year; December 30 plus 5 gives January 4 of the following year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + past);
        Date today = calendar.getTime();
        // The pattern yields text such as 2024-01-04, which is the form shown in tvTimer and sent
        // as the chosen time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = format.format(today);
        Log.e(null, result);
        return result;
    }

    @Override
    protected void loadData() {

    }


    /**
     * Handles back, pay and the address row. Pay requires an address first, shown by a non-empty
     * tvUsername. It sends "goodsIds2" from the intent as the goods argument, and "1" or "" as the
     * extra-fee flag following ischeck.
     */
    @OnClick({R.id.iv_back, R.id.tv_go_pay, R.id.rela})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_pay:
                if (TextUtils.isEmpty(tvUsername.getText().toString())) {
                    Ts.Show("请先选择收货地址");
                } else {
                    String toString;
                    // With "as soon as possible" the time text is sent empty, and with a picked
                    // date it is sent as shown in tvTimer.
                    if (timeType == "1") {
                        toString = "";
                    } else {
                        toString = tvTimer.getText().toString();
                    }
                    String trim1 = tvAddr.getText().toString();
                    // dialog1 is the progress dialog that the order callbacks (setFaHuoOnSuccess,
                    // setFaHuoOnError, setEMSFaHuoOnSSuccess, setOTOnSuccess and their error pair)
                    // dismiss, so it must exist before any of them runs.
                    if (dialog1 == null) {
                        dialog1 = new MyProgressDialog(getContext(), R.style.CustomDialog);
                    }
                    dialog1.show();
                    if (ischeck == false) {
                        if (dataKey.isEmpty()){
                            presenter.setFaHuoData(getIntent().getStringExtra("goodsIds2"), repository, timeType, seachannel,
                                    addressid, message.getText().toString(), remark.getText().toString(), toString, "", dataKey, new_id);
                        }else {
                            presenter.setFaHuoData(getIntent().getStringExtra("goodsIds2"), repository, timeType, seachannel,
                                    addressid, message.getText().toString(), remark.getText().toString(), toString, "", dataKey, new_id);
                        }

                    } else {
                        if (dataKey.isEmpty()){
                            presenter.setFaHuoData(getIntent().getStringExtra("goodsIds2"), repository, timeType, seachannel,
                                    addressid, message.getText().toString(), remark.getText().toString(), toString, "1", dataKey, new_id);
                        }else {
                            presenter.setFaHuoData(getIntent().getStringExtra("goodsIds2"), repository, timeType, seachannel,
                                    addressid, message.getText().toString(), remark.getText().toString(), toString, "1", dataKey, new_id);
                        }

                    }
                }
                break;
            case R.id.rela:
                // The picked address comes back through onActivityResult with REQUEST_CODE_B.
                Intent intent1 = new Intent(this, ShippingAddressActivity.class);
                startActivityForResult(intent1, REQUEST_CODE_B);
                break;
        }
    }

    /**
     * Each return from the address picker makes the address views visible. With no result data,
     * tvFirst is shown again and the previous fields are kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onresult", "onresult");
        if (requestCode == 1) {
            if (requestCode == REQUEST_CODE_B) {
                tvAddress.setVisibility(View.VISIBLE);
                tvFirst.setVisibility(View.GONE);
                tvUsername.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.VISIBLE);
                if (data == null) {
                    tvFirst.setVisibility(View.VISIBLE);
                } else {
                    tvFirst.setVisibility(View.GONE);
                    addressid = data.getStringExtra("addressid");
                    name = data.getStringExtra("name");
                    String tel = data.getStringExtra("tel");
                    province = data.getStringExtra("province");
                    country = data.getStringExtra("country");
                    city = data.getStringExtra("city");
                    addr1 = data.getStringExtra("addr1");
                    tvUsername.setText(name);
                    tvPhone.setText(tel);
                    country_sh = data.getStringExtra("country_sh");
                    Log.e("country_sh", "country_sh" + country_sh);
                    // The parts are joined with no separator; for example, country "A", province
                    // "B", city "C" and addr1 "D" show as "ABCD".
                    tvAddress.setText(country + province + city + addr1);
                }
            }
        }

    }


    //其他国家
    @Override
    public void setOtherCountry(String response) {
        Log.e("其他国家", "其它" + response);
        // The response is parsed first as a generic ResponseData only to read code and msg. It is
        // then parsed a second time as DatasBean to get the option list.
        ResponseData result = new Gson().fromJson(response, new TypeToken<ResponseData<Object>>() {
        }.getType());
        if (result.getCode() == 200) {
            DatasBean datasBean = new Gson().fromJson(response, DatasBean.class);
            List<DatasBean.DataBean> data = datasBean.getData();
            mDatas.setLayoutManager(new LinearLayoutManager(getContext()));
            DatasAdapter datasAdapter = new DatasAdapter(R.layout.recy_item_dats, data);
            mDatas.setAdapter(datasAdapter);
            // Every call adds another touch listener to mDatas on top of any earlier ones.
            mDatas.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String name = datasAdapter.getData().get(position).getName();
                    // Picking an option stores its key and fee, shows its name in tvAddr, asks for
                    // the price again with the current ischeck flag and closes the sheet.
                    dataKey = datasAdapter.getData().get(position).getKey();
                    fee =  datasAdapter.getData().get(position).getFee();
                    tvAddr.setText(name);
                    if (!ischeck) {
                        presenter.setShopPrice(goods_id, seachannel, repository, new_id, "", dataKey);
                    } else if (ischeck) {
                        presenter.setShopPrice(goods_id, seachannel, repository, new_id, "1", dataKey);
                    }
                    bottomSheetDialog1.cancel();
                }
            });
        } else {
            Ts.Show(result.getMsg());
        }
    }

    @Override
    public void setOtherCountryOnError(Exception e) {

    }

    @Override
    public void setOtherNoEmsOnError(Exception e) {


    }

    @Override
    public void setOtherNoEmsOnSuccess(String response) {
        // Shows order_total from the response only when code is 200; other codes leave tvPrice
        // unchanged.
        PriceBean bean = new Gson().fromJson(response, PriceBean.class);
        int code = bean.getCode();
        Log.e("code", "code" + code);
        if (code == 200) {
            PriceBean.DataBean data = bean.getData();
            tvPrice.setText("总计:¥" + data.getOrder_total());
        }

    }

    @Override
    public void setPriceOnSuccess(String response) {
        // Same handling as setOtherNoEmsOnSuccess: tvPrice shows the server's order_total when
        // code is 200.
        PriceBean bean = new Gson().fromJson(response, PriceBean.class);
        int code = bean.getCode();
        Log.e("code", "code" + code);
        if (code == 200) {
            PriceBean.DataBean data = bean.getData();
            tvPrice.setText("总计:¥" + data.getOrder_total());
        }
    }

    @Override
    public void setPriceOnError(Exception e) {
        tvPrice.setText("");
        Ts.Show("获取价格失败");
    }

    /**
     * Result of setFaHuoData. It closes the progress dialog first. Code 200 opens the order list
     * at index 0 and closes this screen. Code 402 offers a dialog that passes data.money to
     * AlipysActivity. Any other code shows the server message.
     */
    @Override
    public void setFaHuoOnSuccess(String response) {
        dialog1.dismiss();
        FillStocklieBean bean = new Gson().fromJson(response, FillStocklieBean.class);
        int code = bean.getCode();
        if (code == 200) {
            Ts.Show("支付成功");

            OrderActivity.toActivity(getContext(),0);
            // Posted so EventBus subscribers to CartChangeEvent can refresh the cart after the
            // order goes through.
            EventBus.getDefault().post(new CartChangeEvent());
            finish();
        } else if (code == 402) {//余额不足
            // Read only in this branch, so the 402 reply must carry data with money; tv_yes passes
            // it on and tv_cancle only closes the dialog.
            String money = bean.getData().getMoney();
            DialogLayer dialog = AnyLayer.dialog(getContext());
            dialog.contentView(R.layout.dialog_bancle)
                    .gravity(Gravity.CENTER)

                    .onClick((layer, v) -> {
                        AlipysActivity.toActivitys(getContext(),money);
                        dialog.dismiss();
                    }, R.id.tv_yes)
                    .onClick((layer, v) -> {
                        dialog.dismiss();
                    }, R.id.tv_cancle)
                    .show();
            Ts.Show(bean.getMsg());
        } else {
            Ts.Show(bean.getMsg());
        }
    }

    /**
     * Closes the progress dialog so that a failed request does not leave it on screen.
     */
    @Override
    public void setFaHuoOnError(Exception e) {
        dialog1.dismiss();

    }

    /**
     * Shows the server message on every code and does not touch dialog1 or leave the screen.
     */
    @Override
    public void setTunFaHuoOnSuccess(String response) {
        FillStocklieBean bean = new Gson().fromJson(response, FillStocklieBean.class);
        int code = bean.getCode();
        Log.e("code","code"+code);
        if (code == 200) {
            Log.e("code","code"+code);
            Ts.Show(bean.getMsg());
        }else {
            Ts.Show(bean.getMsg());
        }
    }

    @Override
    public void setTunOnError(Exception e) {

    }


    /**
     * Handled like setFaHuoOnSuccess except that no CartChangeEvent is posted.
     */
    @Override
    public void setEMSFaHuoOnSSuccess(String response) {
        dialog1.dismiss();
        FillStocklieBean bean = new Gson().fromJson(response, FillStocklieBean.class);
        int code = bean.getCode();
        if (code == 200) {
            Ts.Show("支付成功");

            OrderActivity.toActivity(getContext(),0);
            finish();
        } else if (code == 402) {//余额不足
            String money = bean.getData().getMoney();
            Log.e("余额", "余额" + money);
            DialogLayer dialog = AnyLayer.dialog(getContext());
            dialog.contentView(R.layout.dialog_bancle)
                    .gravity(Gravity.CENTER)

                    .onClick((layer, v) -> {
                        AlipysActivity.toActivitys(getContext(),money);
                        dialog.dismiss();
                    }, R.id.tv_yes)
                    .onClick((layer, v) -> {
                        dialog.dismiss();
                    }, R.id.tv_cancle)
                    .show();
            Ts.Show(bean.getMsg());
        } else {
            Ts.Show(bean.getMsg());
        }
    }

    @Override
    public void setEMSFaHuoSOnError(Exception e) {
        dialog1.dismiss();
    }

    @Override
    public void setTimeOnSuccess(String response) {
        Log.e("response", "response" + response);
        TimeBean timeBean = new Gson().fromJson(response, TimeBean.class);
        if (timeBean.getCode() == 200) {
            // Fills mOtherCountry, the list of the date sheet, with server times, replacing the
            // local date adapter. Tapping one shows its name in tvTimer and closes the sheet
            // without changing timeType.
            List<TimeBean.DataBean.ListBean> list = timeBean.getData().getList();
            mOtherCountry.setLayoutManager(new LinearLayoutManager(getContext()));
            TimeAdapter timeAdapter = new TimeAdapter(R.layout.recy_item_time, list);
            mOtherCountry.setAdapter(timeAdapter);
            mOtherCountry.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String name = timeAdapter.getData().get(position).getName();
                    tvTimer.setVisibility(View.VISIBLE);
                    tvTimer.setText(name);
                    bottomSheetDialog.cancel();
                }
            });
        }


    }

    @Override
    public void setTimeOnError(Exception e) {

    }

    /**
     * Same 200, 402 and other branches as setEMSFaHuoOnSSuccess, closing the progress dialog
     * first.
     */
    @Override
    public void setOTOnSuccess(String response) {
        dialog1.dismiss();
        FillStocklieBean bean = new Gson().fromJson(response, FillStocklieBean.class);
        int code = bean.getCode();
        if (code == 200) {
            Ts.Show("支付成功");

            OrderActivity.toActivity(getContext(),0);
            finish();
        } else if (code == 402) {//余额不足
            String money = bean.getData().getMoney();
            Log.e("余额", "余额" + money);
            DialogLayer dialog = AnyLayer.dialog(getContext());
            dialog.contentView(R.layout.dialog_bancle)
                    .gravity(Gravity.CENTER)

                    .onClick((layer, v) -> {
                        AlipysActivity.toActivitys(getContext(),money);
                        dialog.dismiss();
                    }, R.id.tv_yes)
                    .onClick((layer, v) -> {
                        dialog.dismiss();
                    }, R.id.tv_cancle)
                    .show();
            Ts.Show(bean.getMsg());
        } else {
            Ts.Show(bean.getMsg());
        }

    }

    @Override
    public void setOTOnError(Exception e) {
        dialog1.dismiss();
    }

    /**
     * OT price reply. The total is computed on the client from the response's parts rather than
     * taken from order_total, and the extra fee is added only while ischeck is on.
     */
    @Override
    public void setOTPriceOnSuccess(String responsePrice) {
        Log.e("价格", "价格回调" + responsePrice);
        OTPriceBean otPriceBean = new Gson().fromJson(responsePrice, OTPriceBean.class);
        if (otPriceBean.getCode() == 200) {
            OTPriceBean.DataBean otData = otPriceBean.getData();
            Log.e("费用", "费用" + otData.getTotal() + "运费" + otData.getDiff_run_fee() + "选了国际物流" + otData.getOrder_total());
            if (!ischeck) {
                Log.e("没", "没选择国际物流");
                // Going through Double.toString and BigDecimal avoids double rounding noise. For
                // example, 0.1 + 0.2 as doubles gives 0.30000000000000004, but as BigDecimal it
                // gives 0.3.
                BigDecimal b1 = new BigDecimal(Double.toString(otData.getTotal()));
                BigDecimal b2 = new BigDecimal(Double.toString(otData.getDiff_run_fee()));
                double v = b1.add(b2).doubleValue();
                tvPrice.setText("总计:¥" + String.valueOf(v));
            } else if (ischeck) {
                // With the option on, for example, total 100.5 plus diff_run_fee 20.25 plus
                // orde_exFee 5 shows as 125.75.
                BigDecimal b1 = new BigDecimal(Double.toString(otData.getTotal()));
                BigDecimal b2 = new BigDecimal(Double.toString(otData.getDiff_run_fee()));
                BigDecimal b3 = new BigDecimal(Double.toString(otData.getOrde_exFee()));
                double v = b1.add(b2).add(b3).doubleValue();
                tvPrice.setText("总计:¥" + String.valueOf(v));
            }
        } else {
            Ts.Show(otPriceBean.getMsg());
        }
    }

    /**
     * Only logs the failure; tvPrice keeps the last shown total.
     */
    @Override
    public void setOTPriceOnError(Exception e) {
        Log.e("OT", "价格" + e.getMessage());
    }

}
