/*
 * Shows a paged, searchable list of the user's shipping addresses and routes row actions to edit,
 * delete or pick flows. initView wires the list adapter, the pull-to-refresh layout and two search
 * fields, then asks the presenter for page 1. The presenter's callbacks update the shared list,
 * cur_page and the loading overlay that all the reload paths depend on. When the activity is
 * started without the fromMine extra, tapping a row returns that address as the activity result.
 * An AddressModifyEvent reloads page 1 with the current filter, and a scanned QR code is passed to
 * the product search.
 */
package com.ixvoza.model.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.solnonia.library.widget.loading.BaLoadingView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvoza.R;
import com.ixvoza.event.AddressModifyEvent;
import com.ixvoza.model.home.activity.SearchActivity;
import com.ixvoza.model.mine.adapter.ShipAddressAdapter;
import com.ixvoza.model.mine.bean.AddChinaAddressBean;
import com.ixvoza.model.mine.bean.ShipAddressBean;
import com.ixvoza.model.mine.presenter.ShippingAddressPresenter;
import com.ixvoza.model.mine.view.ShippingAddressView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.ToastUtil;
import com.ixvoza.utils.Ts;
import com.ixvoza.weigit.LoadingHelper;
import com.ixvoza.weigit.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 收货地址
 */

public class ShippingAddressActivity extends BaseActivity<ShippingAddressPresenter> implements ShippingAddressView, LoadingView.LoadingViewClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.recy_shipping_recycler)
    RecyclerView recyShippingRecycler;
    @BindView(R.id.small)
    SmartRefreshLayout small;
    @BindView(R.id.tv_add_chineseaddress)
    TextView tvAddChineseaddress;
    @BindView(R.id.tv_add_englishaddress)
    TextView tvAddEnglishaddress;
    private ShipAddressAdapter shipAddressAdapter;
    /**
     * Next page to request. It starts at 1, goes back to 1 for a new filter, and is set to the
     * server's reported page plus one after every non-empty page, and both load-more and the
     * loading-view retry read it.
     */
    private int cur_page = 1;
    /**
     * Holds the most recently received page; whether it is empty decides if the next successful
     * response replaces the adapter data or is appended to it.
     */
    private List<ShipAddressBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Id of the row whose child view was clicked last; the delete dialog reads it only when the
     * user confirms, so each new child click overwrites it.
     */
    private String ids;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.address_search)
    EditText mAddressSearchEdit;
    /**
     * Request code handed to EasyPermissions when asking for the storage and camera permissions
     * before scanning.
     */
    private final static int REQUEST_CODE_SAVE_IMG = 10;

    /**
     * Sets fromMine to true, so row taps here only browse and never return a result; the NEW_TASK
     * flag lets a non-activity context start it.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, ShippingAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fromMine", true);
        context.startActivity(intent);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected ShippingAddressPresenter initPresenter() {
        return new ShippingAddressPresenter();
    }

    @Override
    protected void initView() {
        ivFinish.setVisibility(View.VISIBLE);
        LoadingHelper loadingHelper = new LoadingHelper(this);

        //不显示唯一的一个结果为空的图片
        loadingHelper.setResultNullVisible(false);

        loadingHelper.setLoadingViewClickListener(this);
        // Index 1 ties the overlay to the refresh layout, and every changeLoadingStatus call in
        // this class passes the same index.
        bindLoadingView(loadingHelper, small, 1);

        initRefresh();

        //展示地址列表的适配器
        recyShippingRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        shipAddressAdapter = new ShipAddressAdapter(R.layout.recy_mine_ship_address);
        recyShippingRecycler.setAdapter(shipAddressAdapter);

        //修改地址弹窗
        shipAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Kept in a field rather than a local because the delete dialog's confirm handler runs
            // later and reads it from there.
            ids = shipAddressAdapter.getData().get(position).getId();
            String name = shipAddressAdapter.getData().get(position).getName();
            String tel = shipAddressAdapter.getData().get(position).getTel();
            String country = shipAddressAdapter.getData().get(position).getCountry();
            String country_sh = shipAddressAdapter.getData().get(position).getCountry_sh();
            String province = shipAddressAdapter.getData().get(position).getProvince();
            String city = shipAddressAdapter.getData().get(position).getCity();
            String addr1 = shipAddressAdapter.getData().get(position).getAddr1();
            String userId = shipAddressAdapter.getData().get(position).getId();
            switch (view.getId()) {
                case R.id.tv_edit_address:
                    // The Chinese-address edit screen receives the full record, including ID card
                    // number and both ID card photos, plus country_sh as the last argument.
                    EditAddressActivity.toActivity(getContext(), name, tel, country, province, city, addr1, userId, shipAddressAdapter.getData().get(position).getZipcode(), shipAddressAdapter.getData().get(position).getIdcardno(), shipAddressAdapter.getData().get(position).getMemo(), shipAddressAdapter.getData().get(position).getIdcardphoto(), shipAddressAdapter.getData().get(position).getIdcardphoto2(), country_sh);
                    break;
                case R.id.tv_deleter:
                    DialogLayer dialogLayer = AnyLayer.dialog(getContext());
                    dialogLayer.contentView(R.layout.dialog_style)
                            .gravity(Gravity.CENTER)
                            .onClick((layer, view1) -> {
                                Log.e("删除", "删除" + ids);
                                // The position is passed along so deleterAddressSuccess can drop
                                // that single row locally instead of reloading the list.
                                presenter.deleteAddress(ids, position);
                                dialogLayer.dismiss();
                            }, R.id.tv_yes).onClick((layer, view12) -> {
                        dialogLayer.dismiss();
                    }, R.id.tv_cancle)
                            .show();
                    break;
                case R.id.tv_edit_address_en:
                    // The English-address form takes country_sh in the slot where the Chinese form
                    // takes country, plus email, qq, msn and parid.
                    EnglishAddressActivity.toActivity(getContext(), name, tel, country_sh, province, city, addr1, userId, shipAddressAdapter.getData().get(position).getZipcode(), shipAddressAdapter.getData().get(position).getEmail(), shipAddressAdapter.getData().get(position).getMemo(), shipAddressAdapter.getData().get(position).getQq(), shipAddressAdapter.getData().get(position).getMsn(), shipAddressAdapter.getData().get(position).getParid());
                    break;
                default:
                    break;

            }
        });

        shipAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
                // A caller that opened the list through toActivity only browses, so taps are
                // ignored; any other caller is picking an address.
                if (getIntent().getBooleanExtra("fromMine",false)){
                    return;
                }
                Intent intentData = new Intent();
                //订单信息界面到地址列表
                String addresid = shipAddressAdapter.getData().get(position).getId();
                String name = shipAddressAdapter.getData().get(position).getName();
                String phone = shipAddressAdapter.getData().get(position).getTel();
                String province = shipAddressAdapter.getData().get(position).getProvince();
                String country = shipAddressAdapter.getData().get(position).getCountry();
                String city = shipAddressAdapter.getData().get(position).getCity();
                String address = shipAddressAdapter.getData().get(position).getAddr1();
                String country_sh = shipAddressAdapter.getData().get(position).getCountry_sh();
                intentData.putExtra("addressid", addresid);
                intentData.putExtra("name", name);
                intentData.putExtra("tel", phone);
                intentData.putExtra("province", province);
                intentData.putExtra("country", country);
                intentData.putExtra("city", city);
                intentData.putExtra("addr1", address);
                intentData.putExtra("country_sh", country_sh);
                //设置返回码和返回的数据
                setResult(1, intentData);
                finish();

        });

        // Inflated against the recycler's parent with attach set to false, so the layout params
        // resolve without adding the view; the adapter shows it whenever its data is empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, (ViewGroup) recyShippingRecycler.getParent(), false);

        shipAddressAdapter.setEmptyView(emptyView);

        // The overlay shows loading before the first request, which asks for page 1 because
        // cur_page is still 1 with an empty keyword.
        changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING, 1);

        //获取地址列表数据
        presenter.setAddressListData(cur_page, "");

        //键盘监听搜索按钮
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // A send or done action, or an Enter key-down, runs the product search; returning
            // false lets the keyboard still carry out its default action.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                search(edtSearch.getText().toString());
            }
            return false;
        });

        // This second field filters the address list itself, unlike edtSearch, which opens the
        // product search.
        mAddressSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            String s = mAddressSearchEdit.getText().toString();
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                //搜索按钮处理的事件
                if (s.isEmpty()) {
                    Ts.Show("请输入搜索内容");
                } else {
                    changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING, 1);
                    // The adapter is emptied before a filtered request so that rows from the old
                    // filter do not stay on screen while the new results load.
                    shipAddressAdapter.setNewData(new ArrayList<>());
                    small.resetNoMoreData();
                    // A new keyword always starts again at page 1, and so does a retry of it.
                    cur_page = 1;
                    presenter.setAddressListData(1, s);
                }
            }
            return false;
        });

        mAddressSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // Erasing the filter text reloads the unfiltered first page at once, so the user
                // does not have to press search to get the full list back.
                if (string.isEmpty()) {
                    changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING, 1);
                    shipAddressAdapter.setNewData(new ArrayList<>());
                    small.resetNoMoreData();
                    cur_page = 1;
                    presenter.setAddressListData(1, "");
                }
            }
        });

    }

    private void initRefresh() {
        small.setRefreshHeader(new ClassicsHeader(this));
        small.setRefreshFooter(new ClassicsFooter(this));
        // A new empty list makes the next success call setNewData and replace the rows (list may be
        // the adapter's own, which must not be cleared behind its back);
        // finishRefresh(1000) closes the header after 1000 ms, whether or not the response has
        // arrived.
        small.setOnRefreshListener(refreshLayout -> {
            list = new ArrayList<>();
            presenter.setAddressListData(1,mAddressSearchEdit.getText().toString());
            small.finishRefresh(1000);
        });
        // Requests cur_page with the current filter; an empty page in the response ends paging
        // through finishLoadMoreWithNoMoreData.
        small.setOnLoadMoreListener(refreshLayout -> {
            presenter.setAddressListData(cur_page, mAddressSearchEdit.getText().toString());
            small.finishLoadMore(1000);
        });
    }

    /**
     * Runs when an AddressModifyEvent is posted and does the same reset as pull-to-refresh, so the
     * first page of the current filter replaces the rows.
     */
    @Subscribe
    public void refresh(AddressModifyEvent event){
        list = new ArrayList<>();
        presenter.setAddressListData(1, mAddressSearchEdit.getText().toString());
    }

    @Override
    protected void loadData() {

    }

    /**
     * Only responses with code 200 are handled; any other code leaves the overlay and the rows as
     * they were.
     */
    @Override
    public void getAddressListDataOnSuccess(String data) {
        Log.e("地址列表", "地址列表" + data);
        ShipAddressBean shipAddressBean = new Gson().fromJson(data, ShipAddressBean.class);
        if (shipAddressBean.getCode() == 200) {
            ShipAddressBean.DataBean dataBean = shipAddressBean.getData();
            // There is content to show if rows were already loaded or the new page has items. For
            // example, a first load that returns zero items with list empty falls through to
            // RESULT_NULL.
            if (list != null && (!list.isEmpty() || !dataBean.getList().isEmpty())) {
                //加载完成
                changeLoadingStatus(BaLoadingView.LoadingStatus.LADING_SUCCESS, 1);
                // An empty page after earlier rows marks the end of paging and leaves cur_page as
                // it was.
                if (dataBean.getList().isEmpty()) {
                    //加载完成，到底了
                    small.finishLoadMoreWithNoMoreData();
                } else {
                    // If the server reports cur_page 2, the next load-more asks for page 3.
                    cur_page = (dataBean.getPage().getCur_page() + 1);
                }
                // An empty list means a fresh load, so the rows are replaced; otherwise the new
                // page is appended after the existing rows.
                if (list.isEmpty()) {
                    list = dataBean.getList();
                    shipAddressAdapter.setNewData(list);
                } else {
                    this.list = dataBean.getList();
                    shipAddressAdapter.addData(list);
                }
                Log.e("cur", "cur" + cur_page);
            } else {
                //加载之后没有数据
                changeLoadingStatus(BaLoadingView.LoadingStatus.RESULT_NULL, 1);
            }
        }
    }

    /**
     * NET_ERROR makes the overlay clickable, and a tap on it reaches loadingClick, which retries
     * the request.
     */
    @Override
    public void getAddressListDataonError(Exception e) {
        //加载失败
        changeLoadingStatus(BaLoadingView.LoadingStatus.NET_ERROR, 1);
    }

    /**
     * On code 200 the row at the position passed through the presenter is removed; the server's
     * message is shown as a toast in both cases.
     */
    @Override
    public void deleterAddressSuccess(String data, int position) {
        Log.e("id", "id" + position);

        AddChinaAddressBean addChinaAddressBean = new Gson().fromJson(data, AddChinaAddressBean.class);
        if (addChinaAddressBean.getCode() == 200) {
            ToastUtil.showShort(getContext(), addChinaAddressBean.getMsg());

           shipAddressAdapter.remove(position);

        } else {
            ToastUtil.showShort(getContext(), addChinaAddressBean.getMsg());
        }

    }

    /**
     * A failed delete leaves the list untouched and only shows the exception message.
     */
    @Override
    public void deleterAddressError(Exception e) {
        ToastUtil.showShort(getContext(), e.getMessage());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shipping_address;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);

    }

    /**
     * Retries with the saved cur_page and the current filter, whichever status was tapped.
     */
    @Override
    public void loadingClick(BaLoadingView.LoadingStatus status) {
        changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING, 1);
        presenter.setAddressListData(cur_page, mAddressSearchEdit.getText().toString());
    }

    /**
     * The add buttons open the edit screens with every argument empty, which gives a new-address
     * form; the title search starts a product search, and the photo icon scans a QR code once
     * permissions are granted.
     */
    @OnClick({R.id.tv_add_chineseaddress, R.id.tv_add_englishaddress, R.id.title_search, R.id.iv_finish,R.id.iv_photos})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_chineseaddress:
                //新增中文地址
                EditAddressActivity.toActivity(getContext(), "", "", "", "", "", "", "", "", "", "", "", "", "");
                break;
            case R.id.tv_add_englishaddress:
                //新增英文地址
                EnglishAddressActivity.toActivity(getContext(), "", "", "", "", "", "", "", "", "", "", "", "", "");

                break;
            case R.id.title_search:
                String searchStr = edtSearch.getText().toString();
                search(searchStr);
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_photos:
                requestPermission();
                break;
            default:
                break;

        }

    }

    /**
     * Shared by the title search button, the IME action on edtSearch and the scan result. A
     * non-empty string opens SearchActivity and hides the keyboard; an empty one only shows a
     * toast.
     */
    private void search(String searchStr) {
        if (!TextUtils.isEmpty(searchStr)) {
            SearchActivity.toActivity(getActivity(), searchStr);
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
            }
            imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);

        } else {

            if (TextUtils.isEmpty(searchStr)) {
                Ts.Show("搜索内容不能为空");
            }
        }

    }

    /**
     * From Android M on, the camera is a runtime permission, so the scan starts only when it is
     * already granted; otherwise it is requested with REQUEST_CODE_SAVE_IMG, and the scan starts
     * once it is granted. On older versions the scan starts directly.
     */
    private void requestPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.CAMERA};
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                scanCode();
            } else {
                EasyPermissions.requestPermissions(this, "扫描二维码需要读取相机权限", REQUEST_CODE_SAVE_IMG, perms);
            }
        } else {
            scanCode();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        scanCode();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    //二维码扫描
    private void scanCode() {
        // Launches the ZXing scanner; the decoded text comes back through onActivityResult.
        new IntentIntegrator(this).initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that ZXing did not start, and the
        // contents are null when the user cancels, so only a real scan triggers a search.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null && intentResult.getContents() != null) {
            search(intentResult.getContents());
        }

        // super still runs for every result, so results that are not from the scanner are passed
        // on as well.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
