/*
 * Shows a product style's detail page and lets the user add one of its variants to the cart. The
 * style id comes from the launch intent; the presenter fetches the details, and
 * setOrderDetailsOnSuccess fills an image pager, the price and name text, and a list of service
 * notes. The add-to-cart button opens a bottom sheet built by setPopData from the variant list.
 * Tapping a variant requests its warehouse stock, which setAttrOnSuccess writes into two warehouse
 * checkboxes and which caps the quantity stepper; confirming calls presenter.addCart. Fields such
 * as mcheck1, mcheck2, dialog2, goods_id, checks and mCurrentAttrsProductNum are shared by these
 * callbacks, so the sheet must exist before any stock or cart response arrives.
 */
package com.ixvoza.model.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixvoza.MainActivity;
import com.ixvoza.R;
import com.ixvoza.app.PushChontentData;
import com.ixvoza.app.ResponseData;
import com.ixvoza.event.CartChangeEvent;
import com.ixvoza.extensions.ImgExtensionKt;
import com.ixvoza.model.gallery.GalleryPublishActivity;
import com.ixvoza.model.gallery.ProductDetailBean;
import com.ixvoza.model.home.activity.SearchActivity;
import com.ixvoza.model.login.activity.LoginActivity;
import com.ixvoza.model.mine.adapter.OrderDetailsClassifyAdapter;
import com.ixvoza.model.mine.adapter.OrdersAdapter;
import com.ixvoza.model.mine.bean.AddCartBean;
import com.ixvoza.model.mine.bean.AttrsBean;
import com.ixvoza.model.mine.bean.OrderDetailsBean;
import com.ixvoza.model.mine.bean.TestBean;
import com.ixvoza.model.mine.presenter.OrderDetailsPresenter;
import com.ixvoza.model.mine.view.OrderDetailsView;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.utils.SPUtils;
import com.ixvoza.utils.ToastUtil;
import com.ixvoza.utils.Ts;
import com.ixvoza.weigit.MyProgressDialog;
import com.ixvoza.weigit.RoundedImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements OrderDetailsView so the presenter can hand each network response to the matching
 * success or error callback below. Each success callback parses the raw JSON string itself with
 * Gson.
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rel_seach)
    RelativeLayout relSeach;
    /**
     * Rows for the service-notes list under the price. setOrderDetailsOnSuccess appends three
     * fixed rows to it, plus a shelf-life row when the response has one.
     */
    private List<TestBean> mlist1 = new ArrayList<>();
    @BindView(R.id.recy_desc)
    RecyclerView recyDesc;
    private RecyclerView morders;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Variant rows from the details response. The list is empty until a code-200 response replaces
     * it, and it is then passed to setPopData, which reads element 0 and so needs at least one
     * row.
     */
    private List<OrderDetailsBean.DataBean.ResultBean> result = new ArrayList<>();
    /**
     * US-warehouse checkbox and, below it, the China-warehouse checkbox. Both are assigned only in
     * setPopData, yet setAttrOnSuccess writes their labels, so a stock response must not arrive
     * before a sheet has been built.
     */
    private CheckBox mcheck1;
    private CheckBox mcheck2;
    private TextView mKuCun;
    private TextView mprice;
    private String quantity;
    /**
     * Adapter index of the last variant tapped in the sheet, or -1 before any tap. It is read to
     * uncheck the previously chosen row and is not reset when a new sheet opens.
     */
    private int selectedPosition = -1;
    private Boolean ischeck = false;
    @BindView(R.id.iv_home_search)
    ImageView ivHomeSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_jump_cart)
    TextView tvJumpCart;
    @BindView(R.id.product_detail_pic_list)
    ViewPager mProductDetailPicList;
    @BindView(R.id.tv_hot_position)
    TextView tvHotPosition;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_really)
    TextView tvReally;
    @BindView(R.id.id_tv_share)
    TextView idTvShare;
    @BindView(R.id.tv_photo_text_details)
    LinearLayout tvPhotoTextDetails;
    private String goods_id;
    /**
     * dialog1 covers the initial detail load. dialog2 is recreated on every variant tap and covers
     * both the stock request and the add-to-cart request.
     */
    private MyProgressDialog dialog1, dialog2;
    private String pendingStyle;
    /**
     * Last stock response for the chosen variant; it is the same object that is stored in
     * mCurrentAttrsProductNum.
     */
    private AttrsBean.DataBean data;
    /**
     * US stock count from the last stock response, shown in the US checkbox label.
     */
    private int usStock;
    /**
     * True once a variant has been tapped in the current sheet. setPopData sets it to false, and
     * the add button refuses to send until it is true.
     */
    private boolean checks;
    @BindView(R.id.scoll_view)
    NestedScrollView scollView;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.frame_toolbar)
    FrameLayout frameToolbar;
    @BindView(R.id.add_shopping_cart)
    TextView addShoppingCart;
    @BindView(R.id.mine_frame_layout)
    FrameLayout mineFrameLayout;

    private String style_id;
    /**
     * Stock data for the selected variant, used by both steppers to find the upper limit: presell
     * plus US stock for the US warehouse, or China stock alone. While it is null the steppers
     * change nothing.
     */
    private AttrsBean.DataBean mCurrentAttrsProductNum;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller holding a non-Activity context start this screen.
     */
    public static void toActivity(Context context, String style_id) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("style_id", style_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected OrderDetailsPresenter initPresenter() {
        return new OrderDetailsPresenter();
    }

    @Override
    protected void initView() {
        ivFinish.setVisibility(View.VISIBLE);
        style_id = getIntent().getStringExtra("style_id");
        // The dialog is shown before the request is sent, because both detail callbacks dismiss
        // dialog1 without checking it for null.
        if (dialog1 == null) {
            dialog1 = new MyProgressDialog(getContext(), R.style.CustomDialog);
            dialog1.show();
        }
        pushContentDialog = new MyProgressDialog(getContext(), R.style.CustomDialog);
        presenter.setOrderDetailsData(style_id);
        // The "n/total" page label stays hidden until the details arrive with code 200.
        tvHotPosition.setVisibility(View.GONE);
        ViewGroup.LayoutParams linearParams = mineFrameLayout.getLayoutParams();
        linearParams.height = (int) (ScreenUtil.getScreenWidth(this) * 1.2);// 高度
        mineFrameLayout.setLayoutParams(linearParams);
    }

    ArrayList<ProductDetailBean.DataBean.ImagesBean> mNeedImages = new ArrayList<>();


    @Override
    protected void loadData() {
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            String searchText = edtSearch.getText().toString();
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                if (!TextUtils.isEmpty(searchText)) {
                    SearchActivity.toActivity(getActivity(), searchText);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
                    }
                    //点击搜索的时候隐藏软键盘
                    imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
                } else if (TextUtils.isEmpty(searchText)) {
                    Ts.Show("搜索内容不能为空");
                }
            }
            return false;
        });
    }

    @Override
    public void setOrderDetailsOnSuccess(String json) {
        dialog1.dismiss();
        OrderDetailsBean detailsBean = new Gson().fromJson(json, OrderDetailsBean.class);
        int code = detailsBean.getCode();
        Log.e("TAG", "详情" + json);
        if (code == 200) {

            tvHotPosition.setVisibility(View.VISIBLE);
            Log.e("TAG", "详情" + code);
            OrderDetailsBean.DataBean data = detailsBean.getData();
            OrderDetailsBean.DataBean.StylesBean styles = data.getStyles();
            final List<String> images = styles.getImages();
            // Each image URL is wrapped in an ImagesBean and added to mNeedImages, which the
            // push-content flow later hands to GalleryPublishActivity. The list is appended to,
            // not replaced.
            images.forEach(x -> mNeedImages.add(new ProductDetailBean.DataBean.ImagesBean(x)));
            // The label starts on the first page, e.g. 4 images give "1/4".
            tvHotPosition.setText("1" + "/" + images.size());
            // Each page is a new full-size ImageView loaded from its URL. isViewFromObject can
            // compare by identity because instantiateItem returns the view itself as the page key,
            // and destroyItem removes that same view.
            mProductDetailPicList.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return images.size();
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    ImgExtensionKt.loadImageDefault(imageView, images.get(position));
                    //将ImageView加入到ViewPager中
                    container.addView(imageView);
                    container.requestLayout();
                    return imageView;
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }
            });
            mProductDetailPicList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The position is zero-based, so selecting the third of 4 pages shows "3/4".
                    tvHotPosition.setText((position + 1) + "/" + images.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            result = data.getResult();
            tvPrice.setText(styles.getPrice_range());
            tvName.setText(styles.getChinese_desc());
            tvReally.setText(styles.getStyle_explain());
            // The first three note rows are fixed text, added on every successful response.
            TestBean testBean = new TestBean();
            testBean.setName("正品");
            testBean.setDesc("货源来自海外100%保证正品");
            mlist1.add(testBean);

            TestBean testBean1 = new TestBean();
            testBean1.setName("物流");
            testBean1.setDesc("55闪购官方国际物流全程护航");
            mlist1.add(testBean1);

            TestBean testBean2 = new TestBean();
            testBean2.setName("服务");
            testBean2.setDesc("假一赔三|无忧退换");
            mlist1.add(testBean2);
            // The shelf-life row is added only when the string is non-null and non-empty.
            if (data.getStyles().getExpiresdata_str() != null && !data.getStyles().getExpiresdata_str().isEmpty()) {
                TestBean testBean3 = new TestBean();
                testBean3.setName("保质期");
                testBean3.setDesc(data.getStyles().getExpiresdata_str());
                mlist1.add(testBean3);
            }
            recyDesc.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            OrderDetailsClassifyAdapter adapter = new OrderDetailsClassifyAdapter(R.layout.recy_item_order_details, mlist1);
            recyDesc.setAdapter(adapter);
        } else if (code == 500) {
            Ts.Show("商品已下架");
        }
    }

    @Override
    public void setOrderDetailsOnError(Exception e) {
        dialog1.dismiss();
        ToastUtil.showShort(getContext(), e.getMessage());
    }

    @Override
    public void setAttrOnerror(Exception e) {
        dialog2.dismiss();
        this.data = null;
        mCurrentAttrsProductNum = null;
        mcheck1.setText("美国仓");
        mcheck2.setText("中国仓");
        ToastUtil.showShort(getContext(), e.getMessage());
    }

    @Override
    public void setAttrOnSuccess(String data) {
        Log.e("库存", "库存" + data);
        dialog2.dismiss();
        AttrsBean attrsBean = new Gson().fromJson(data, AttrsBean.class);
        this.data = attrsBean.getData();
        AttrsBean.DataBean.WarehouseBean warehouse = this.data.getWarehouse();
        mCurrentAttrsProductNum = this.data;
        usStock = warehouse.getUs();
        int cn = warehouse.getCn();
        mcheck1.setText("美国仓" + "(库存" + usStock + ",预售" + this.data.getPresell_num() + ")");
        // The China box is hidden when its stock is 0, leaving the US box as the only warehouse
        // choice.
        if (cn == 0) {
            mcheck2.setVisibility(View.GONE);
        } else {
            mcheck2.setVisibility(View.VISIBLE);
            mcheck2.setText("中国仓" + "(库存" + cn + ")");
        }
    }

    @Override
    public void setAddCartOnErr(Exception e) {
        dialog2.dismiss();
        Log.e("code", "code" + e.getMessage());
    }

    @Override
    public void setAddCartOnSuccess(String data) {
        dialog2.dismiss();
        Log.e("添加", "添加" + data);
        AddCartBean addCartBean = new Gson().fromJson(data, AddCartBean.class);
        int code = addCartBean.getCode();
        Log.e("code", "code" + code);
        if (code == 200) {
            Ts.Show("添加成功");
            bottomSheetDialog.cancel();
            EventBus.getDefault().post(new CartChangeEvent());
        }
    }

    /**
     * Created in initView; shown before the push-content request and dismissed by both of its
     * callbacks.
     */
    private MyProgressDialog pushContentDialog;

    @Override
    public void setGetPushContentError(Exception e) {
        pushContentDialog.dismiss();
        Ts.Show("获取推新内容失败");
    }

    @Override
    public void setGetPushContentSuccess(String data) {
        pushContentDialog.dismiss();
        ResponseData<PushChontentData> responseData = new Gson().fromJson(data, new TypeToken<ResponseData<PushChontentData>>() {
        }.getType());
        if (responseData.getCode() == 200) {
            GalleryPublishActivity.Companion.toActivity(this, responseData.getData().getContent(), mNeedImages, style_id);
        }
    }

    @OnClick({R.id.tv_jump_cart, R.id.iv_finish, R.id.add_shopping_cart, R.id.detail_push, R.id.iv_photos})
    public void onViewClicked(View view) {
        String token = SPUtils.getString(getContext(), "token");
        switch (view.getId()) {
            case R.id.tv_jump_cart:
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.toActivityBack(this, false);
                } else {

                    Intent intent = new Intent(OrderDetailsActivity.this, MainActivity.class);
                    // Opens MainActivity with the cart navigation item's id under the extra key
                    // "id".
                    intent.putExtra("id", R.id.navigation_cart);
                    startActivity(intent);
                }
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.add_shopping_cart:
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.toActivity(getContext());
                } else {
                    // Builds a new bottom sheet on every tap, using the variant list from the last
                    // successful detail response; there is no sheet before one with variants.
                    if (!result.isEmpty()) setPopData(result);
                }
                break;
            case R.id.detail_push:
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.toActivityBack(this, false);
                    return;
                }
                // The dialog is shown first because setGetPushContentSuccess and
                // setGetPushContentError both dismiss it.
                pushContentDialog.show();
                presenter.getPushContent(style_id);
                break;
            case R.id.iv_photos:
                // This button leads to the permission check and then to a barcode scan.
                requestPermission();
                break;
        }
    }

    /**
     * Request code passed to EasyPermissions when asking for camera access.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;

    /**
     * Below Android M permissions are granted at install time, so the scan starts at once. From M
     * onward the scan starts only if the camera is already granted; otherwise this method only
     * issues the permission request, and the scan starts once it is granted.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.CAMERA};
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                scanCode();
            } else {
                EasyPermissions.requestPermissions(this, "保存图片需要读取sd卡的权限", REQUEST_CODE_SAVE_IMG, perms);
            }
        } else {
            scanCode();
        }
    }

    /**
     * Starts a ZXing scan through IntentIntegrator, with orientation unlocked so the scanner can
     * rotate. The result comes back in onActivityResult. Also run by EasyPermissions once all the
     * requested permissions are granted.
     */
    @AfterPermissionGranted(REQUEST_CODE_SAVE_IMG)
    private void scanCode() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setOrientationLocked(false);
        integrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                SearchActivity.toActivity(getContext(), result.getContents());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Builds the variant picker sheet. Back presses and outside touches cannot dismiss it, so it
     * closes only through the cancel icon or a code-200 add-to-cart response. The dismiss listener
     * clears every row's check flag so the next sheet starts unselected. Element 0 of the list
     * supplies the initial stock, price and image, so an empty list throws.
     */
    private void setPopData(List<OrderDetailsBean.DataBean.ResultBean> result) {
        bottomSheetDialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_orders, null);
        bottomSheetDialog.setContentView(dialogView);
        morders = dialogView.findViewById(R.id.recy_orders);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
        // Reset for every new sheet so the add button insists on a fresh variant tap.
        checks = false;
        LinearLayout mattrs;
        bottomSheetDialog.setOnDismissListener(dialog -> {
            result.forEach(bean -> bean.setCheck(false));
        });
        mattrs = dialogView.findViewById(R.id.ll_attr);
        mcheck1 = dialogView.findViewById(R.id.check_1);
        mcheck2 = dialogView.findViewById(R.id.check_2);
        TextView mNumbers = dialogView.findViewById(R.id.tv_adult_numbers);
        // The two boxes act as a radio pair: checking one unchecks the other and resets the count
        // to 1, so a count allowed in one warehouse is not carried over to the other.
        mcheck1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mcheck2.setChecked(false);
                mNumbers.setText(String.valueOf(1));
            }
        });
        mcheck2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mcheck1.setChecked(false);
                mNumbers.setText(String.valueOf(1));
            }
        });
        TextView attrsSelectedNameView = dialogView.findViewById(R.id.attrs_selected_name);
        attrsSelectedNameView.setText("请选择颜色分类");
        // The count view was just inflated, so an empty text is set to 1; the else branch writes
        // back the same text unchanged.
        String numberText = mNumbers.getText().toString();
        if (numberText == null || numberText.equals("")) {
            mNumbers.setText(String.valueOf(1));
        } else {
            mNumbers.setText(mNumbers.getText().toString());
        }
        // Plus button. It requires a warehouse and stock data, then increments the count while it
        // is below the warehouse limit. At the limit, the over-stock toast appears at most once
        // per 1500 ms, tracked through clickTime.
        dialogView.findViewById(R.id.iv_adult_add).setOnClickListener(view -> {
            if (!mcheck1.isChecked() && !mcheck2.isChecked()) {
                Ts.Show("请先选择仓库");
                return;
            }
            // Parses the displayed count, which this method always sets to digits.
            int mAddnumbers = Integer.valueOf(mNumbers.getText().toString());
            Log.e("madd", "madd" + mAddnumbers);
            if (mCurrentAttrsProductNum != null) {
                int currentMaxNum = 0;
                if (mcheck1.isChecked()) {

                    currentMaxNum = mCurrentAttrsProductNum.getPresell_num() + mCurrentAttrsProductNum.getWarehouse().getUs();

                } else if (mcheck2.isChecked()) {

                    currentMaxNum = mCurrentAttrsProductNum.getWarehouse().getCn();
                }
                if (mAddnumbers < currentMaxNum) {
                    mAddnumbers++;
                    mNumbers.setText("" + mAddnumbers);
                    quantity = mNumbers.getText().toString();
                } else if (mAddnumbers >= currentMaxNum) {
                    if ((System.currentTimeMillis() - clickTime) > 1500) {
                        Ts.Show("添加数量不能大于库存数量");
                        clickTime = System.currentTimeMillis();
                    }
                }
            }
        });
        TextView discountView = (dialogView.findViewById(R.id.tv_discount_price));
        // Minus button. It never goes below 1, and it decrements only when the count is within the
        // current limit, e.g. count 3 with limit 8 becomes 2.
        dialogView.findViewById(R.id.iv_adult_less).setOnClickListener(view -> {
            if (!mcheck1.isChecked() && !mcheck2.isChecked()) {
                Ts.Show("请先选择仓库");
                return;
            }
            int mlessnumbers = Integer.valueOf(mNumbers.getText().toString());
            if (mCurrentAttrsProductNum != null) {
                int currentMaxNum = 0;
                if (mcheck1.isChecked()) {

                    currentMaxNum = mCurrentAttrsProductNum.getPresell_num() + mCurrentAttrsProductNum.getWarehouse().getUs();

                } else if (mcheck2.isChecked()) {

                    currentMaxNum = mCurrentAttrsProductNum.getWarehouse().getCn();
                }
                if (mlessnumbers == 1) {
                    return;
                }
                if (mlessnumbers <= currentMaxNum) {
                    mlessnumbers--;
                    mNumbers.setText("" + mlessnumbers);
                    quantity = mNumbers.getText().toString();
                }
            }
        });
        mKuCun = dialogView.findViewById(R.id.tv_kucun);

        mprice = dialogView.findViewById(R.id.tv_price);

        RoundedImageView roundedIcon = dialogView.findViewById(R.id.round_icon);
        // Before any variant is tapped, the sheet shows the first variant's stock and price.
        mKuCun.setText("可购数量:" + result.get(0).getCount_num());
        mprice.setText("¥" + result.get(0).getPrice());
        List<String> images = result.get(0).getImages();
        Log.e("images", "images" + images);
        // Every URL is loaded into the same roundedIcon. Glide cancels an earlier load into the
        // same view, so the last URL is the one shown; an empty list leaves the icon as laid out.
        for (int i = 0; i < images.size(); i++) {
            String imageUrl = images.get(i);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_img_default)
                    .fallback(R.drawable.bg_img_default)
                    .error(R.drawable.bg_img_default);
            Glide.with(getContext()).load(imageUrl).apply(options).into(roundedIcon);
        }
        morders.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        OrdersAdapter ordersAdapter = new OrdersAdapter(R.layout.recy_item_orders, result);
        morders.setAdapter(ordersAdapter);
        // Handles clicks on child views of the variant rows; position indexes both result and the
        // adapter's data.
        morders.addOnItemTouchListener(new OnItemChildClickListener() {
            // Kept as a field of the listener so the forEach lambda can append to it; it is
            // cleared before each tap's text is built.
            String showDiscount = "";

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both warehouse boxes are cleared so a warehouse must be chosen again against the
                // new variant's stock.
                mcheck1.setChecked(false);
                mcheck2.setChecked(false);
                mKuCun.setText("可购数量:" + result.get(position).getCount_num());
                attrsSelectedNameView.setText(result.get(position).getDesc());
                if (result.get(position).getGoods_discount() == null || result.get(position).getGoods_discount().isEmpty()) {
                    discountView.setVisibility(View.GONE);
                } else {
                    discountView.setVisibility(View.VISIBLE);
                    showDiscount = "";
                    result.get(position).getGoods_discount().forEach(item -> {
                        // Builds one line per discount rule: "eq" gives the exact quantity, "gt"
                        // adds a "+", and any other condition adds nothing. The unit price is the
                        // price minus the amount, computed with BigDecimal to avoid float
                        // rounding, e.g. price 100, amount 10, quantity 3, "eq" gives "3个 90/个".
                        String discountPrice = (item.getCondition().equals("eq") ? (item.getQuantity() + "个 " + (new BigDecimal(result.get(position).getPrice()).subtract(new BigDecimal(item.getAmount()))) + "/个\r\n") : (item.getCondition().equals("gt") ? (item.getQuantity() + "个+ " + (new BigDecimal(result.get(position).getPrice()).subtract(new BigDecimal(item.getAmount()))) + "/个\r\n") : ""));
                        showDiscount = showDiscount + discountPrice;
                    });
                    discountView.setText(showDiscount);
                }
                // A new dialog per tap; setAttrOnSuccess or setAttrOnerror dismisses it.
                dialog2 = new MyProgressDialog(getContext(), R.style.CustomDialog);
                dialog2.show();
                // Both branches mark the tapped row checked, store goods_id for add-to-cart,
                // request stock by goods_code, show the attribute block and set checks to true.
                // Only when a different row was chosen before is that row unchecked and the count
                // reset to 1; a first tap or a repeat tap keeps the current count.
                if (selectedPosition == -1 || selectedPosition == position) {
                    ordersAdapter.getData().get(position).setCheck(true);
                    String goods_code = ordersAdapter.getData().get(position).getGoods_code();
                    goods_id = ordersAdapter.getData().get(position).getGoods_id();
                    presenter.setAttrData(goods_code);
                    mattrs.setVisibility(View.VISIBLE);

                    mprice.setText("¥" + result.get(position).getPrice());
                    checks = ordersAdapter.getData().get(position).isCheck();
                } else {
                    ordersAdapter.getData().get(selectedPosition).setCheck(false);
                    ordersAdapter.getData().get(position).setCheck(true);
                    String goods_code = ordersAdapter.getData().get(position).getGoods_code();
                    goods_id = ordersAdapter.getData().get(position).getGoods_id();
                    presenter.setAttrData(goods_code);
                    mattrs.setVisibility(View.VISIBLE);

                    mprice.setText("¥" + result.get(position).getPrice());
                    checks = ordersAdapter.getData().get(position).isCheck();
                    mNumbers.setText("1");
                }

                // Remembered so the next tap can uncheck this row; notifyDataSetChanged redraws
                // every row's check state.
                selectedPosition = position;
                ordersAdapter.notifyDataSetChanged();
            }
        });
        // Cancel icon: closes the sheet and clears every row's check flag before redrawing the
        // list.
        dialogView.findViewById(R.id.iv_cancle).setOnClickListener(view -> {
            bottomSheetDialog.cancel();
            if (ordersAdapter.getData() != null) {
                for (int i = 0; i < ordersAdapter.getData().size(); i++) {
                    OrderDetailsBean.DataBean.ResultBean itemData = ordersAdapter.getData().get(i);
                    if (itemData != null) {
                        itemData.setCheck(false);
                    }
                }
            }
            ordersAdapter.notifyDataSetChanged();
        });

        // Add button. It needs a tapped variant (checks) and a checked warehouse, then sends
        // goods_id, the displayed count, and "us" if the US box is checked or "cn" otherwise.
        // dialog2 is created only if no variant tap has created it yet.
        dialogView.findViewById(R.id.tv_add_shopping).setOnClickListener(view -> {
            String numbers = mNumbers.getText().toString();
            if (!checks) {
                Ts.Show("请选择商品属性");
            } else if (checks && (mcheck1.isChecked() || mcheck2.isChecked())) {
                if (dialog2 == null) {
                    dialog2 = new MyProgressDialog(getContext(), R.style.CustomDialog);
                }
                dialog2.show();
                if (mcheck1.isChecked()) {
                    presenter.addCart(goods_id, numbers, "us");
                } else {
                    presenter.addCart(goods_id, numbers, "cn");
                }

            } else {
                Ts.Show("请选择所在仓库");
            }
        });

    }

    /**
     * Time of the last over-stock toast. Because it starts at construction time, an over-limit tap
     * within 1500 ms of the activity's creation shows no toast.
     */
    long clickTime = System.currentTimeMillis();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }
}
