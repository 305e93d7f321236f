/*
 * Shows a cart of ordinary items plus a separate list of stockpiled items, lets the user pick a
 * channel key from one of three bottom sheets, and lets them tick items from one repository at a
 * time. The selection is sent to the presenter for a price, then to an order screen. Replies
 * arrive through the CartsView callbacks: setCartListOnSuccess rebuilds both item adapters and
 * calls reset, setCatChannleOnSuccess fills the three sheets, and setPriceOnSuccess shows the
 * total. Selection state lives on the bean objects themselves and is copied into the id and
 * product lists, which checkSameRepository, calculatePrice and the order screens read. Cart,
 * login, search and barcode-scan input also lead back into these flows.
 */
package com.ixvoza.model.cart.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixvoza.R;
import com.ixvoza.app.ResponseData;
import com.ixvoza.event.CartChangeEvent;
import com.ixvoza.event.CartNumEvent;
import com.ixvoza.event.LoginEvent;
import com.ixvoza.model.cart.activity.FillOrderActivity;
import com.ixvoza.model.cart.adapter.CartTunAdapter;
import com.ixvoza.model.cart.adapter.CartsAdapter;
import com.ixvoza.model.cart.adapter.SeleMenTionAdapter;
import com.ixvoza.model.cart.adapter.ShipAdapter;
import com.ixvoza.model.cart.adapter.StockPileAdapter;
import com.ixvoza.model.cart.bean.CartsBean;
import com.ixvoza.model.cart.bean.PriceBean;
import com.ixvoza.model.cart.bean.StockpileBean;
import com.ixvoza.model.cart.presenter.CartsPresenter;
import com.ixvoza.model.cart.view.CartsView;
import com.ixvoza.model.home.activity.SearchActivity;
import com.ixvoza.model.login.activity.LoginActivity;
import com.ixvoza.model.mine.activity.FaHuoActivity;
import com.ixvoza.model.mine.activity.OrderDetailsActivity;
import com.ixvoza.model.mine.activity.ZiTiActivity;
import com.ixvoza.model.mvp.fragment.BaseFragment;
import com.ixvoza.utils.SPUtils;
import com.ixvoza.utils.Ts;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;

import pub.devrel.easypermissions.EasyPermissions;

@SuppressWarnings("unchecked")
public class CartsFragment extends BaseFragment<CartsPresenter>  implements CartsView, EasyPermissions.PermissionCallbacks {
    /**
     * Request code handed to EasyPermissions when asking for the camera before a scan;
     * onPermissionsGranted starts the scan without checking it.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.cart_TunHuo)
    RadioButton cartTunHuo;
    @BindView(R.id.cart_FaHuo)
    RadioButton cartFaHuo;
    @BindView(R.id.cart_ZiTi)
    RadioButton cartZiTi;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.recy_cart)
    RecyclerView recyCart;
    /**
     * Holds the stockpiled items; the channel sheets hide or show it depending on the key the user
     * picks.
     */
    @BindView(R.id.recy_tun)
    RecyclerView recyTun;
    /**
     * Lists inside the three bottom sheets, created once by the setPop methods and kept for the
     * fragment's lifetime.
     */
    private RecyclerView mRecyTun;
    private RecyclerView mRecyFaHuo;
    private RecyclerView mRecyZiTi;
    private int position;
    /**
     * Channel sheets for the ZiTi, FaHuo and TunHuo tabs; they are not cancelable by touch, so
     * they close only through their cancel icon or a pick.
     */
    private BottomSheetDialog mBottomZiTi;
    private BottomSheetDialog mBottomFaHuo;
    private BottomSheetDialog mBottomTun;
    private StockPileAdapter stockPileAdapter;
    private SeleMenTionAdapter seleMenTionAdapter;
    private ShipAdapter shipAdapter;
    private CartsAdapter cartsAdapter;
    private CartTunAdapter cartTunAdapter;
    private Boolean check = false;
    /**
     * Last total returned by a successful price request.
     */
    private double order_total;
    /**
     * Channel keys picked in the three sheets. An empty key makes ticking an item on that tab show
     * a toast instead of selecting it.
     */
    private String tunKey;
    /**
     * Login token read from SPUtils; when it is empty, initView skips the cart fetch and go-pay
     * opens the login screen.
     */
    private String token;
    private String faHuoKey;
    private String ziTiKey;
    /**
     * getId of each ticked ordinary item, rebuilt by changeCartResultSelected and sent as a JSON
     * array to pricing and the order screens.
     */
    private List<String> goodsIds = new ArrayList<>();
    /**
     * getGoods_id of the same ticked ordinary items, in the same order as goodsIds, so index i in
     * both lists refers to one bean.
     */
    private List<String> goodsIds2 = new ArrayList<>();
    /**
     * getNew_id of each ticked stockpiled item, rebuilt by changeCartResultTunSelected.
     */
    private List<String> newIds = new ArrayList<>();
    private String new_id;
    /**
     * Ticked beans of each list; checkSameRepository compares new picks against their first entry.
     */
    private List<CartsBean.DataBean.ResultBean> goodsProducts = new ArrayList<>();
    private List<CartsBean.DataBean.ResultTunBean> tunProducts = new ArrayList<>();
    /**
     * Shared Gson used to serialise the id lists; the reply callbacks parse with their own local
     * instances.
     */
    Gson gson = new Gson();
    @Override
    protected CartsPresenter initPresenter() {
        return new CartsPresenter();
    }

    @Override
    protected void initView() {

        token = SPUtils.getString(getContext(), "token");
        Log.e("token","购物车");
        if (TextUtils.isEmpty(token)){

        }else {
            presenter.setCartsDatas("","");
        }
        initSmart();
        EventBus.getDefault().register(this);
    }

    /**
     * 购物车数量变化
     * @param cartChangeEvent
     */
    @Subscribe
    public void addCartEvent(CartChangeEvent cartChangeEvent){
        // Refetches the whole cart; the reply rebuilds both adapters and clears every selection
        // through reset.
        presenter.setCartsDatas("", "");

    }
    /**
     * Login changes the stored token, so it is read again here; a stale empty token would keep
     * sending go-pay to the login screen.
     */
    @Subscribe
    public void loginEnevt(LoginEvent loginEvent){
         token = SPUtils.getString(getContext(), "token");
        presenter.setCartsDatas("", "");
        if (stockPileAdapter == null) return; // the tab was never shown: its sheets load when it is
        presenter.setCatChannleData();
    }

    /**
     * Channel data is requested and the three sheets and their adapters are built in the same
     * call, so the adapters exist for setCatChannleOnSuccess to fill.
     */
    @Override
    protected void loadData() {
        presenter.setCatChannleData();
        setPopStockPile();
        setPopChannle();
        setPopShip();
        // Checking a tab attaches a click listener to that tab. The listener opens the tab's
        // channel sheet and calls reset, so no items or price picked under one channel carry over
        // to another.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.cart_TunHuo:
                    //切换囤货
                        cartTunHuo.setOnClickListener(v -> {
                        check = false;
                        mBottomTun.show();
                            reset();
                        });

                    break;
                case  R.id.cart_FaHuo:
                    //切换发货
                    check = false;
                    cartFaHuo.setOnClickListener(v -> {
                        mBottomFaHuo.show();
                        reset();
                    });
                    break;
                case R.id.cart_ZiTi:
                        //切换自提
                      check = false;
                       cartZiTi.setOnClickListener(v -> {
                            mBottomZiTi.show();
                           reset();
                        });
                    break;
            }
        });
    }

    //清空所以的选择
    public void reset(){
        // Unticks every bean in both adapters, refreshes each row, empties all five tracking lists
        // and shows a zero price. The null checks let it run before the first cart reply has
        // created the adapters.
        if (null!=cartsAdapter &&null!=cartsAdapter.getData()){
            for (int i = 0; i < cartsAdapter.getData().size(); i++) {
                CartsBean.DataBean.ResultBean item = null;
                if (cartsAdapter.getData()!=null&&cartsAdapter.getData().get(i)!=null){

                    item= cartsAdapter.getData().get(i);
                    item.setSelected(false);
                    cartsAdapter.notifyItemChanged(i);
                }
            }
        }
        if (null!=cartTunAdapter &&null!=cartTunAdapter.getData()){
            for (int i = 0; i < cartTunAdapter.getData().size(); i++) {
                CartsBean.DataBean.ResultTunBean item = null;
                if (cartTunAdapter.getData()!=null&&cartTunAdapter.getData().get(i)!=null){

                    item= cartTunAdapter.getData().get(i);
                    item.setSelected(false);
                    cartTunAdapter.notifyItemChanged(i);
                }
            }
        }
        goodsIds.clear();
        newIds.clear();
        goodsIds2.clear();
        goodsProducts.clear();
        tunProducts.clear();
        tvPrice.setText("0.0");
    }

    /**
     * Only a reply with code 200 is applied. Its DataBean is also stored in SPUtils under "data".
     * Both adapters are created anew on each call, so their listeners close over the freshly
     * parsed lists.
     */
    @Override
    public void setCartListOnSuccess(String data) {
        Gson gson = new Gson();
        CartsBean bean = gson.fromJson(data, CartsBean.class);
        int code = bean.getCode();
        Log.e("购物车回调","购物车回调"+code);
        if (code==200){
            CartsBean.DataBean dataBean = bean.getData();
            List<CartsBean.DataBean.ResultBean> result = dataBean.getResult();
            List<CartsBean.DataBean.ResultTunBean> result_tun = dataBean.getResult_tun();
            SPUtils.putObject(getContext(),"data",dataBean);
            //囤货的商品
            if (null!=result_tun){
                recyTun.setLayoutManager(new LinearLayoutManager(getContext()));
                cartTunAdapter = new CartTunAdapter(R.layout.recy_tun, result_tun);
                recyTun.setAdapter(cartTunAdapter);
                // Stockpiled items can be ticked only on the FaHuo or ZiTi tab, and only after
                // that tab's key is set. For example, with FaHuo checked, faHuoKey "k" and nothing
                // ticked, tapping an item in repository "A" selects it, puts its new_id in newIds
                // and prices with ("k", "A").
                cartTunAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    CartsBean.DataBean.ResultTunBean item = null;
                    // The position is bounds-checked against the adapter's current data before the
                    // bean is read; otherwise the click is ignored.
                    if (adapter.getData()!=null&&adapter.getData().size()>position){

                        item = (CartsBean.DataBean.ResultTunBean) adapter.getData().get(position);
                    }
                    if (item==null){
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.check:
                            boolean fahuo = cartFaHuo.isChecked();
                            boolean Zi_Ti = cartZiTi.isChecked();
                            if (!fahuo&&!Zi_Ti){
                                Ts.Show("请先选择渠道");
                            }else if (fahuo){

                                if (TextUtils.isEmpty(faHuoKey)){
                                    Ts.Show("请先选择渠道");
                                }else {
                                    // The repository check runs before the toggle, so an item from
                                    // another repository is never marked selected.
                                    if (!checkSameRepository(item.getRepository())) return;
                                    item.setSelected(!item.isSelected());
                                    adapter.notifyItemChanged(position);
                                    // The lists are rebuilt from the adapter data, and pricing is
                                    // skipped when nothing is ticked in either list. Any ticked
                                    // ordinary items stay in goodsIds and are priced together with
                                    // the stockpiled ones.
                                    changeCartResultTunSelected(adapter.getData());
                                    if (goodsIds.size()==0&&newIds.size()==0){
                                        tvPrice.setText("0.0");
                                    }else {
                                        calculatePrice(faHuoKey,item.getRepository());
                                    }
                                }
                            }else if (Zi_Ti){
                                if (TextUtils.isEmpty(ziTiKey)){
                                    Ts.Show("请先选择渠道");
                                }else {
                                    if (!checkSameRepository(item.getRepository())) return;
                                    item.setSelected(!item.isSelected());
                                    adapter.notifyItemChanged(position);
                                    changeCartResultTunSelected(adapter.getData());
                                    if (goodsIds.size()==0&&newIds.size()==0){
                                        tvPrice.setText("0.0");
                                    }else {
                                        calculatePrice(ziTiKey,item.getRepository());
                                    }
                                }
                            }


                            break;
                        default:
                            break;
                    }
                });
                // Returning true consumes the long press, so stockpiled rows only show a toast and
                // never reach a delete dialog.
                cartTunAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
                    Ts.Show("囤货商品不允许删除");
                    return true;
                });
            }
            //普通商品
            recyCart.setLayoutManager(new LinearLayoutManager(getContext()));
            cartsAdapter = new CartsAdapter(R.layout.recy_item_carts, result);
            recyCart.setAdapter(cartsAdapter);
            // Announces the number of ordinary items, not counting the stockpile list, as a
            // CartNumEvent.
            EventBus.getDefault().post(new CartNumEvent(result.size()));
            // The detail tap opens the style page, then falls through to the selection switch
            // below, which does nothing for that view id.
            cartsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.carts_detail:
                        OrderDetailsActivity.toActivity(getContext(), result.get(position).getStyle_id());
                        break;
                    default:
                        break;
                }
                CartsBean.DataBean.ResultBean item = null;
                if (adapter.getData()!=null&& adapter.getData().size()>position)
                {
                    item = (CartsBean.DataBean.ResultBean) adapter.getData().get(position);
                }
                if (item==null){
                    return;
                }
                // Ordinary items can be ticked on all three tabs; each tab requires its own key
                // and prices with it.
                switch (view.getId()) {
                    case R.id.check:
                        boolean check = cartTunHuo.isChecked();
                        boolean fahuo = cartFaHuo.isChecked();
                        boolean Zi_Ti = cartZiTi.isChecked();
                        if (!check&&!fahuo&&!Zi_Ti){
                            Ts.Show("请先选择渠道");
                        }else if (check){//囤货
                            if (TextUtils.isEmpty(tunKey)){
                                Ts.Show("请先选择渠道");
                            }else {
                                if (!checkSameRepository(item.getRepository())) return;
                                item.setSelected(!item.isSelected());
                                adapter.notifyItemChanged(position);
                                changeCartResultSelected(adapter.getData());
                                if (goodsIds.size()==0&&newIds.size()==0){
                                    tvPrice.setText("0.0");
                                }else {
                                    calculatePrice(tunKey,item.getRepository());
                                }
                            }
                        }else if (fahuo){
                            if (TextUtils.isEmpty(faHuoKey)){
                                Ts.Show("请先选择渠道");
                            }else {
                                if (!checkSameRepository(item.getRepository())) return;
                                item.setSelected(!item.isSelected());
                                adapter.notifyItemChanged(position);
                                changeCartResultSelected(adapter.getData());
                                if (goodsIds.size()==0&&newIds.size()==0){
                                    tvPrice.setText("0.0");
                                }else {
                                    calculatePrice(faHuoKey,item.getRepository());
                                }
                            }
                        }
                        else if (Zi_Ti){
                            if (TextUtils.isEmpty(ziTiKey)){
                                Ts.Show("请先选择渠道");
                            }else {
                                if (!checkSameRepository(item.getRepository())) return;
                                item.setSelected(!item.isSelected());
                                adapter.notifyItemChanged(position);
                                changeCartResultSelected(adapter.getData());
                                if (goodsIds.size()==0&&newIds.size()==0){
                                    tvPrice.setText("0.0");
                                }else {
                                    calculatePrice(ziTiKey,item.getRepository());
                                }
                            }

                        }
                        break;

                    default:
                        break;
                }
            });
            // A long press asks for confirmation; confirming deletes by goods code and repository,
            // and deleteProductSuccess then refetches the cart.
            cartsAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
                CartsBean.DataBean.ResultBean item = null;

                //删除，因为都只有一个删除
                DialogLayer dialog = AnyLayer.dialog(getContext());
                item = (CartsBean.DataBean.ResultBean) adapter.getData().get(position);
                CartsBean.DataBean.ResultBean finalItem = item;
                dialog.contentView(R.layout.dialog_item_del_product)
                        .gravity(Gravity.CENTER)
                        .onClick((layer, v) -> {
                            presenter.deleteProduct(finalItem.getGoods_code(),finalItem.getRepository());
                            dialog.dismiss();
                        },R.id.tv_yes)
                        .onClick((layer, v) -> {
                            dialog.dismiss();
                        },R.id.tv_cancle)
                        .show();
                return true;
            });
            //更新完数据之后立刻清空所以的选择状态和价格
            reset();
        }

    }

    /**
     * Rebuilds the ordinary-item lists from scratch in adapter order, keeping goodsIds and
     * goodsIds2 index-aligned. The stockpile lists are left as they are, so one selection can span
     * both lists.
     */
    private void changeCartResultSelected(List<CartsBean.DataBean.ResultBean> data) {
           goodsIds.clear();
           goodsIds2.clear();
           goodsProducts.clear();
        for (int i = 0; i < data.size(); i++) {
            CartsBean.DataBean.ResultBean resultBean = data.get(i);
            if (resultBean.isSelected()){
                goodsIds.add(resultBean.getId());
                goodsIds2.add(resultBean.getGoods_id());
                goodsProducts.add(resultBean);
            }
        }
    }

    //改变囤货的checked
    private void changeCartResultTunSelected(List<CartsBean.DataBean.ResultTunBean> data) {
        // Stockpile counterpart of changeCartResultSelected; only newIds and tunProducts are
        // rebuilt.
        newIds.clear();
        tunProducts.clear();
        for (int i = 0; i < data.size(); i++) {
            CartsBean.DataBean.ResultTunBean resultBean = data.get(i);
            if (resultBean.isSelected()){
                newIds.add(resultBean.getNew_id());
                tunProducts.add(resultBean);
            }
        }
    }
    /**
     * Sends both id lists as JSON arrays; for example, ticked ordinary ids 12 and 15 with no
     * stockpiled items give ["12","15"] and []. The reply arrives in setPriceOnSuccess or
     * setPriceOnError.
     */
    private void calculatePrice(String key,String repository) {
        presenter.setShopPrice(gson.toJson(goodsIds),key,repository,gson.toJson(newIds));
    }

    /**
     * Compares against the first ticked stockpiled item first, then against the first ticked
     * ordinary item. With tunProducts starting in repository "A", a pick from "B" shows a toast
     * and returns false. With both lists empty, any repository passes.
     */
    private boolean checkSameRepository(String repository) {
        if (!tunProducts.isEmpty() &&!repository.equals(tunProducts.get(0).getRepository())){
            Ts.Show("请选择同一仓库");
            return false;
        }  else if (!goodsProducts.isEmpty()&& !repository.equals(goodsProducts.get(0).getRepository())){
            Ts.Show("请选择同一仓库");
            return false;
        } return true;
    }

    /**
     * Only a code-200 reply is applied. It replaces the entries of all three sheets, and the total
     * and price labels become visible only at this point.
     */
    @Override
    public void setCatChannleOnSuccess(String data) {
        Gson gson = new Gson();
        StockpileBean bean = gson.fromJson(data, StockpileBean.class);
        int code = bean.getCode();

        if (code==200){

            StockpileBean.DataBean data2 = bean.getData();
            List<StockpileBean.DataBean.TunBean> stockPiles = data2.getTun();
            List<StockpileBean.DataBean.FaHuoBean> cartFahuos = data2.getFaHuo();
            List<StockpileBean.DataBean.ZiTiBean> cartZitis = data2.getZiTi();
            tvTotal.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            stockPileAdapter.setNewData(stockPiles);
            shipAdapter.setNewData(cartFahuos);
            seleMenTionAdapter.setNewData(cartZitis);

        }

    }

    @Override
    public void setCartListOnError(Exception error) {

    }

    @Override
    public void setCatChannleOnError(Exception error) {

    }

    /**
     * A non-200 reply leaves the previous price text in place.
     */
    @Override
    public void setPriceOnSuccess(String data) {
        Gson gson = new Gson();
        PriceBean bean = gson.fromJson(data, PriceBean.class);
        int code = bean.getCode();
        Log.e("code","code"+code);
        if (code==200){
            PriceBean.DataBean dataBean = bean.getData();
            order_total = dataBean.getOrder_total();
            tvPrice.setText(String.valueOf(dataBean.getOrder_total()));

        }
    }

    /**
     * Clears the price so a failed request does not leave an old total on screen.
     */
    @Override
    public void setPriceOnError(Exception error) {
        tvPrice.setText("");
        Ts.Show("获取价格失败");
    }

    /**
     * The body is parsed as a generic ResponseData<Object> because only the code is read; on 200
     * the cart is fetched again.
     */
    @Override
    public void deleteProductSuccess(String data) {
        Gson gson = new Gson();
        ResponseData<Object> response = gson.fromJson(data, new TypeToken<ResponseData<Object>>() {
        }.getType());
        int code = response.getCode();
        Log.e("code","code"+code);
        if (code==200){
            Ts.Show("删除成功");
            presenter.setCartsDatas("", "");

        }
    }

    @Override
    public void deleteProductFail(Exception error) {
        Ts.Show("删除失败");
    }

    /**
     * Builds the TunHuo sheet with an initially empty adapter that setCatChannleOnSuccess fills.
     * Picking a non-empty key hides the stockpile list, whose rows can only be ticked on the FaHuo
     * and ZiTi tabs; picking an empty key shows it again.
     */
    private void setPopStockPile() {
        mBottomTun = new BottomSheetDialog(getActivity());
        View bottomView = LayoutInflater.from(getActivity()).inflate(R.layout.cart_pop_stockpile, null);
        mRecyTun = bottomView.findViewById(R.id.recy_pop_stockpile);
        mRecyTun.setLayoutManager(new LinearLayoutManager(getContext()));
        mBottomTun.setContentView(bottomView);
        mBottomTun.setCancelable(false);
        mBottomTun.setCanceledOnTouchOutside(false);
        bottomView.findViewById(R.id.iv_cancle).setOnClickListener(v -> {
            mBottomTun.cancel();

        });
        stockPileAdapter = new StockPileAdapter(R.layout.recy_pop_stockpile, new ArrayList<>());
        mRecyTun.setAdapter(stockPileAdapter);
        stockPileAdapter.setOnItemClickListener((adapter, view, position) -> {
            StockpileBean.DataBean.TunBean item = (StockpileBean.DataBean.TunBean) adapter.getData().get(position);
            tunKey = item.getKey();
            if (!TextUtils.isEmpty(tunKey)){
                recyTun.setVisibility(View.GONE);
            }else {
                recyTun.setVisibility(View.VISIBLE);
            }
            mBottomTun.cancel();
        });
    }

    //发货
    private void setPopShip() {
        // Builds the FaHuo sheet. A non-empty key shows the stockpile list again; an empty key
        // still closes the sheet but leaves the list's visibility unchanged.
        mBottomFaHuo = new BottomSheetDialog(getActivity());
        View bottomView = LayoutInflater.from(getActivity()).inflate(R.layout.cart_pop_ship, null);
        mRecyFaHuo = bottomView.findViewById(R.id.recy_pop_ship);
        mRecyFaHuo.setLayoutManager(new LinearLayoutManager(getContext()));
        mBottomFaHuo.setContentView(bottomView);
        mBottomFaHuo.setCancelable(false);
        mBottomFaHuo.setCanceledOnTouchOutside(false);
        bottomView.findViewById(R.id.iv_cancle).setOnClickListener(v -> {
            mBottomFaHuo.cancel();
        });
        shipAdapter = new ShipAdapter(R.layout.recy_pop_stockpile, new ArrayList<>());
        mRecyFaHuo.setAdapter(shipAdapter);
        shipAdapter.setOnItemClickListener((adapter, view, position) -> {
            StockpileBean.DataBean.FaHuoBean item = (StockpileBean.DataBean.FaHuoBean) adapter.getData().get(position);
            faHuoKey = item.getKey();
            Log.e("发货","发货key"+faHuoKey);
            if (!TextUtils.isEmpty(faHuoKey)){
                recyTun.setVisibility(View.VISIBLE);
            }
            mBottomFaHuo.cancel();
        });
    }

    //自提
    private void setPopChannle() {
        // Builds the ZiTi sheet in the same way as the FaHuo one: picking a non-empty key stores
        // it and shows the stockpile list.
        mBottomZiTi = new BottomSheetDialog(getContext());
        View bottomView = LayoutInflater.from(getActivity()).inflate(R.layout.cart_pop_selemention, null);
        mRecyZiTi = bottomView.findViewById(R.id.recy_pop_selemention);
        mRecyZiTi.setLayoutManager(new LinearLayoutManager(getContext()));
        mBottomZiTi.setContentView(bottomView);
        mBottomZiTi.setCancelable(false);
        mBottomZiTi.setCanceledOnTouchOutside(false);
        bottomView.findViewById(R.id.iv_cancle).setOnClickListener(v -> {
            mBottomZiTi.cancel();
        });
        seleMenTionAdapter = new SeleMenTionAdapter(R.layout.recy_pop_stockpile, new ArrayList<>());
        mRecyZiTi.setAdapter(seleMenTionAdapter);
        seleMenTionAdapter.setOnItemClickListener((adapter, view, position) -> {
            StockpileBean.DataBean.ZiTiBean item = (StockpileBean.DataBean.ZiTiBean) adapter.getData().get(position);
            ziTiKey = item.getKey();
            if (!TextUtils.isEmpty(ziTiKey)){
                recyTun.setVisibility(View.VISIBLE);
            }
            mBottomZiTi.cancel();
        });
    }

    /**
     * Handles the go-pay button, the scan icon, the search title and the search field.
     */
    @OnClick({R.id.tv_go_pay, R.id.iv_photos, R.id.title_search, R.id.edt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photos:
                requestPermission();
                break;
            case R.id.title_search:
                String searchWord = edtSearch.getText().toString();
                search(searchWord);
                break;
            case R.id.edt_search:
                // Tapping the field installs an editor-action listener, so the keyboard's action
                // key runs the search. Returning false leaves the default action handling in
                // place.
                edtSearch.setOnEditorActionListener((v, actionId, event) -> {
                    String searchWord2 = edtSearch.getText().toString();
                    search(searchWord2);

                    return false;
                });
                break;
            // Selected items are collected from the adapters' beans rather than from goodsProducts
            // and tunProducts, so exactly the rows shown as ticked are sent.
            case R.id.tv_go_pay:
                if (TextUtils.isEmpty(token)){
                    LoginActivity.toActivity(getContext());
                }else {
                    List<CartsBean.DataBean.ResultBean> carts= new ArrayList<>();;
                    List<CartsBean.DataBean.ResultTunBean> carts2 = new ArrayList<>();;
                    if (null!= cartsAdapter && null!= cartsAdapter.getData()){
                        for (int i = 0; i < cartsAdapter.getData().size(); i++) {
                            CartsBean.DataBean.ResultBean item = cartsAdapter.getData().get(i);
                            if (item!=null){
                                Log.e("fafafasfasfsa",""+item.isSelected());
                                if (item.isSelected()){
                                    carts.add(item);
                                    Log.e("fafa1131bfafa",""+i);
                                }
                            }
                        }
                    }

                    if (null!= cartTunAdapter && null!= cartTunAdapter.getData()){
                        for (int i = 0; i < cartTunAdapter.getData().size(); i++) {
                            CartsBean.DataBean.ResultTunBean item = cartTunAdapter.getData().get(i);
                            if (item!=null){
                                Log.e("fafafasfasfsa",""+item.isSelected());
                                if (item.isSelected()){
                                    carts2.add(item);
                                    Log.e("fafa1131bfafa",""+i);
                                }
                            }
                        }
                    }
                    // Dispatches on the checked tab. The repository comes from the first ordinary
                    // item, or from the first stockpiled item when no ordinary item is ticked.
                    // FaHuoActivity takes newIds before goodsIds, while ZiTiActivity takes
                    // goodsIds before newIds, so keep that argument order when changing either
                    // call.
                    int id = radioGroup.getCheckedRadioButtonId();

                    switch (id){
                        case R.id.cart_TunHuo:
                            if ((carts.size()!=0)||(carts2.size()!=0)){
                                // Requests the cart again with "us" and the tab's key before
                                // opening the order screen.
                                presenter.setCartsDatas("us", tunKey);
                                FillOrderActivity.toActivity(getContext(), carts, tunKey, position,gson.toJson(goodsIds),gson.toJson(newIds),carts.isEmpty()?carts2.get(0).getRepository():carts.get(0).getRepository());
                            }else {
                                Ts.Show("请先选择商品");
                            }


                            break;
                        case R.id.cart_FaHuo:

                            if ((carts.size()!=0)||(carts2.size()!=0)){
                                presenter.setCartsDatas("us", faHuoKey);
                                String repository = carts.isEmpty()?carts2.get(0).getRepository():carts.get(0).getRepository();
                                FaHuoActivity.toActivity(getContext(),carts,carts2,position,faHuoKey,gson.toJson(newIds),gson.toJson(goodsIds),
                                        repository,gson.toJson(goodsIds2));
                            }else {
                                Ts.Show("请先选择商品");
                            }

                            break;
                        case R.id.cart_ZiTi:
                            if ((carts.size()!=0)||(carts2.size()!=0)){
                                presenter.setCartsDatas("us", ziTiKey);
                                String repository = carts.isEmpty()?carts2.get(0).getRepository():carts.get(0).getRepository();
                                ZiTiActivity.toActivity(getContext(),carts,carts2,position,ziTiKey,gson.toJson(goodsIds),gson.toJson(newIds),repository,gson.toJson(goodsIds2));
                            }else {
                                Ts.Show("请先选择商品");
                            }
                            break;
                            // When no tab is checked, getCheckedRadioButtonId returns -1, and that
                            // lands here.
                            default:
                                Ts.Show("请先选择商品");
                                break;
                    }
                }

                break;
            default:
                break;
        }
    }
    /**
     * An empty query only shows a toast. Otherwise the query opens the search screen and the soft
     * keyboard is hidden from the search field's window.
     */
    private void search(String searchWord) {
        if (!TextUtils.isEmpty(searchWord)){
            SearchActivity.toActivity(getActivity(),searchWord);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm!=null){
                imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
            }
            //关闭软键盘
            imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
        }else if (TextUtils.isEmpty(searchWord)){
            Ts.Show("搜索内容不能为空");
        }
    }
    /**
     * 请求权限
     */
    private void requestPermission() {
        // 是否有权限

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permissions exist only from API 23, so older devices scan directly. On newer
            // ones, a grant from the dialog reaches onPermissionsGranted and starts the scan,
            // while a denial does nothing.
            String[] perms = {Manifest.permission.CAMERA};
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                scanCode();
            } else {
                EasyPermissions.requestPermissions(
                        this,
                        "扫描需要相机权限",
                        REQUEST_CODE_SAVE_IMG,
                        perms);
            }
        } else {
            scanCode();
        }
    }
    /**
     * forSupportFragment makes the scan result come back to this fragment's onActivityResult
     * rather than to the host activity's.
     */
    private void scanCode() {
        IntentIntegrator.forSupportFragment(CartsFragment.this) // 支持常规,V4 Fragment 调用
                .initiateScan();
    }
    /**
     * Hands the result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied.
     */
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

    /**
     * parseActivityResult returns null for request codes that are not the scanner's, and null
     * contents means the scan was cancelled. Otherwise the scanned text is used as a search query.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            if (scanResult.getContents() != null) {
                String searchContent = scanResult.getContents();
                SearchActivity.toActivity(getContext(),searchContent);
            }
        }
    }

    private void initSmart() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_carts;
    }
}
