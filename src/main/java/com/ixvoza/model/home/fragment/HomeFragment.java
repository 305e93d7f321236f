/*
 * Drives the shopping home screen by asking the presenter for category items, goods lists, a token
 * refresh and recommendation tiles, then filling the views as the HomeView callbacks return JSON.
 * Each success callback parses its reply with Gson and acts only when the code field is 200, while
 * the error callbacks do nothing. Goods are split by their tid into four RecyclerViews, and
 * tapping an entry opens order details for its style id. Recommendation replies store four tag ids
 * that the tile clicks later pass on, and both typed search text and scanned code content lead to
 * the search screen. The top banner shows local drawables and turns only between onResume and
 * onPause.
 */
package com.ixvoza.model.home.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixvoza.R;
import com.ixvoza.extensions.ImgExtensionKt;
import com.ixvoza.model.home.activity.CommodityActivity;
import com.ixvoza.model.home.activity.ReccomdActivity;
import com.ixvoza.model.home.activity.SearchActivity;
import com.ixvoza.model.home.adapter.ShoreAdapter;
import com.ixvoza.model.home.bean.HomeListItemBean;
import com.ixvoza.model.home.bean.HomeRecyBean;
import com.ixvoza.model.home.bean.RecommendBean;
import com.ixvoza.model.home.presenter.HomePresenter;
import com.ixvoza.model.home.view.HomeView;
import com.ixvoza.model.home.weigit.BannerIndicator;
import com.ixvoza.model.mine.activity.OrderDetailsActivity;
import com.ixvoza.model.mvp.fragment.BaseFragment;
import com.ixvoza.utils.Ts;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView, OnItemClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Request code handed to EasyPermissions for the camera request; the permission callbacks
     * below receive it back but do not check it.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Pages for the top ViewPager, rebuilt by setTabData each time a category reply succeeds.
     */
    private List<RecyItemFragment> datas;
    @BindView(R.id.indicator)
    BannerIndicator indicator;
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.recy_list1)
    RecyclerView recyList1;
    @BindView(R.id.recy_shoae)
    RecyclerView recyShoae;
    @BindView(R.id.recy_child)
    RecyclerView recyChild;
    /**
     * Category entries from the latest successful setRecyItemSuccess reply.
     */
    private List<HomeRecyBean.DataBean> data;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image_2)
    ImageView ivImage2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.iv_image4)
    ImageView ivImage4;
    @BindView(R.id.rel_seach)
    RelativeLayout relSeach;
    @BindView(R.id.edt_search)
    EditText edtSearch;

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_home_search)
    ImageView ivHomeSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frame_toolbar)
    FrameLayout frameToolbar;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;//顶部广告栏控件
    @BindView(R.id.iv_photos)
    ImageView ivPhotos;
    /**
     * Drawable ids for the banner, filled by loadTestDatas; a name that is not found adds -1 to
     * this list.
     */
    private ArrayList<Integer> localImages = new ArrayList<>();//传入要轮播的图片路径集合
    /**
     * Tag ids of the four recommendation tiles, taken in order from the first four recommendation
     * entries. They stay null until setRecommendOnSuccess succeeds, so an earlier tile click
     * passes null on.
     */
    private String tag_id;
    private String tag_id1;
    private String tag_id2;
    private String tag_id3;

    @Override
    protected HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Starts the three presenter requests; their results arrive later through the HomeView
        // callbacks, so nothing here waits on them.
        presenter.getitemData();
        presenter.setList();
        presenter.UpDataToken();
        //初始化数据
        loadTestDatas();
        // Treats IME send, IME done or an Enter key-down as a search request. Returning false
        // leaves the editor's default handling in place.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String s = edtSearch.getText().toString();
                if ((actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE)
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {
                    search(s);
                }
                return false;
            }
        });
    }

    /**
     * Opens the search screen for non-empty text and then hides the keyboard, while empty text
     * only shows a toast. This needs the fragment attached, because getContext supplies the input
     * method service.
     */
    private void search(String s) {
        //点击搜索 搜索框没有内容提示非空
        if (!TextUtils.isEmpty(s)) {
            SearchActivity.toActivity(getActivity(), s);
            //跳转连数据一起跳转，或者提示回显
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
            }
            inputMethodManager.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
        } else if (TextUtils.isEmpty(s)) {
            Ts.Show("搜索内容不能为空");
        }
    }

    /**
     * Looks up drawables named ic_test_0 and ic_test_1 by reflection, then hands them to the
     * banner with a holder that inflates item_localimage. Banner clicks come back to onItemClick,
     * which ignores them.
     */
    private void loadTestDatas() {
        //本地图片集合
        for (int position = 0; position < 2; position++) {
            String key = "ic_test_" + position;
            int res = getResId(key,R.drawable.class);
            localImages.add(res);
        }
        //本地图片例子
        convenientBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_localimage;
                    }
                }, localImages)
                .setOnItemClickListener(this);
    }

    @Override
    protected void loadData() {
        presenter.setRecommend();
    }

    /**
     * Parses the category reply, and only code 200 stores the data and rebuilds the pager; any
     * other code leaves the screen unchanged.
     */
    @Override
    public void setRecyItemSuccess(String base) {
        Gson gson = new Gson();
        HomeRecyBean homeRecyBean = gson.fromJson(base, HomeRecyBean.class);
        int code = homeRecyBean.getCode();
        if (code == 200) {
            List<HomeRecyBean.DataBean> dataBean = homeRecyBean.getData();
            this.data = dataBean;
            setTabData();
        }
    }

    /**
     * Builds four goods lists from one reply: entries whose tid is 0, 1258, 1332 and 1411 go to
     * recyList, recyList1, recyShoae and recyChild, in that order. Several entries with the same
     * tid are concatenated, and entries with any other tid are not shown. One divider decoration
     * instance is shared by all four lists.
     */
    @Override
    public void setList(String base) {
        Gson gson = new Gson();
        HomeListItemBean homeListItemBean = gson.fromJson(base, HomeListItemBean.class);
        int code = homeListItemBean.getCode();
        Log.e("List", "List" + code);
        if (code == 200) {
            // requireNonNull makes a detached fragment fail here with NullPointerException before
            // any list is touched.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_index)));
            List<HomeListItemBean.DataBean> data = homeListItemBean.getData();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyList.setLayoutManager(linearLayoutManager);
            List<HomeListItemBean.DataBean.GoodsBean> mList = new ArrayList<>();
            // For example, entries with tid 0, 1258 and 0 put the goods of the first and third
            // entries into mList, in reply order.
            data.forEach(dataBean -> {
                if (dataBean.getTid() == 0) {
                    mList.addAll(dataBean.getGoods());
                }
            });
            ShoreAdapter shoreAdapter = new ShoreAdapter(R.layout.recy_item_shore, mList);
            recyList.setAdapter(shoreAdapter);
            recyList.addItemDecoration(dividerItemDecoration);
            // Opens order details for the tapped goods' style id. Position indexes mList, which is
            // the same list the adapter was built from.
            shoreAdapter.setOnItemClickListener((adapter, view, position) -> {
                io.reactivex.rxjava3.core.Observable.create(emitter -> {
                    emitter.onNext(position);//传递数据
                }).throttleFirst(1, TimeUnit.SECONDS).subscribe(clickedPosition -> {
                    OrderDetailsActivity.toActivity(getContext(), mList.get(position).getStyle_id());
                });
            });
            // Second list takes the goods of entries whose tid is 1258.
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
            recyList1.setLayoutManager(linearLayoutManager1);
            recyList1.addItemDecoration(dividerItemDecoration);
            ///男装女装
            List<HomeListItemBean.DataBean.GoodsBean> mList1 = new ArrayList<>();
            data.forEach(dataBean -> {
                if (dataBean.getTid() == 1258) {
                    mList1.addAll(dataBean.getGoods());
                }
            });
            ShoreAdapter shoreAdapter1 = new ShoreAdapter(R.layout.recy_item_shore, mList1);
            recyList1.setAdapter(shoreAdapter1);
            shoreAdapter1.setOnItemClickListener((adapter, view, position) -> {
                io.reactivex.rxjava3.core.Observable.create(emitter -> {
                    emitter.onNext(position);//传递数据
                }).throttleFirst(1, TimeUnit.SECONDS).subscribe(clickedPosition -> {
                    HomeListItemBean.DataBean.GoodsBean goodsBean = mList1.get(position);
                    String styleId = goodsBean.getStyle_id();
                    OrderDetailsActivity.toActivity(getContext(), styleId);
                });
            });
            //鞋包配饰
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
            recyShoae.setLayoutManager(linearLayoutManager2);
            recyShoae.addItemDecoration(dividerItemDecoration);
            List<HomeListItemBean.DataBean.GoodsBean> mList2 = new ArrayList<>();
            data.forEach(dataBean -> {
                if (dataBean.getTid() == 1332) {
                    mList2.addAll(dataBean.getGoods());
                }
            });
            ShoreAdapter shoreAdapter2 = new ShoreAdapter(R.layout.recy_item_shore, mList2);
            recyShoae.setAdapter(shoreAdapter2);
            shoreAdapter2.setOnItemClickListener((adapter, view, position) -> {
                io.reactivex.rxjava3.core.Observable.create(emitter -> {
                    emitter.onNext(position);//传递数据
                }).throttleFirst(1, TimeUnit.SECONDS).subscribe(clickedPosition -> {
                    HomeListItemBean.DataBean.GoodsBean goodsBean = mList2.get(position);
                    String styleId = goodsBean.getStyle_id();
                    OrderDetailsActivity.toActivity(getContext(), styleId);
                });
            });
            // Fourth list takes the goods of entries whose tid is 1411.
            LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getContext());
            recyChild.setLayoutManager(linearLayoutManager3);
            recyChild.addItemDecoration(dividerItemDecoration);
            List<HomeListItemBean.DataBean.GoodsBean> mList3 = new ArrayList<>();
            data.forEach(dataBean -> {
                if (dataBean.getTid() == 1411) {
                    mList3.addAll(dataBean.getGoods());
                }
            });
            ShoreAdapter shoreAdapter3 = new ShoreAdapter(R.layout.recy_item_shore, mList3);
            recyChild.setAdapter(shoreAdapter3);
            shoreAdapter3.setOnItemClickListener((adapter, view, position) -> {
                io.reactivex.rxjava3.core.Observable.create(emitter -> {
                    emitter.onNext(position);//传递数据
                }).throttleFirst(1, TimeUnit.SECONDS).subscribe(clickedPosition -> {
                    HomeListItemBean.DataBean.GoodsBean goodsBean = mList3.get(position);
                    String styleId = goodsBean.getStyle_id();
                    OrderDetailsActivity.toActivity(getContext(), styleId);
                });
            });
        }
    }

    @Override
    public void setListOnError(Exception e) {
    }

    /**
     * Reads the first four recommendation entries: their tag ids feed the tile clicks, and their
     * images load into ivImage1 to ivImage4 in the same order. A code-200 reply with fewer than
     * four entries throws IndexOutOfBoundsException at data.get.
     */
    @Override
    public void setRecommendOnSuccess(String base) {
        Gson gson = new Gson();
        RecommendBean recommendBean = gson.fromJson(base, RecommendBean.class);
        int code = recommendBean.getCode();
        if (code == 200) {
            List<RecommendBean.DataBean> data = recommendBean.getData();
            tag_id = data.get(0).getTag_id();
            tag_id1 = data.get(1).getTag_id();
            tag_id2 = data.get(2).getTag_id();
            tag_id3 = data.get(3).getTag_id();
            String img = data.get(0).getImg();
            String img1 = data.get(1).getImg();
            String img2 = data.get(2).getImg();
            String img3 = data.get(3).getImg();
            ImgExtensionKt.loadImage(ivImage1, img);
            ImgExtensionKt.loadImage(ivImage2, img1);
            ImgExtensionKt.loadImage(ivImage3, img2);
            ImgExtensionKt.loadImage(ivImage4, img3);
        }
    }

    @Override
    public void setRecommendOnError(Exception e) {

    }

    @Override
    public void setRecyItemOnError(Exception e) {
    }
    /**
     * Resolves a static int field by name on the given class through reflection, such as ic_test_0
     * on R.drawable; getInt ignores its argument for a static field. Any failure, such as a
     * missing name, prints the stack trace and returns -1.
     */
    public static int getResId(String resName, Class<?> clzz) {
        try {
            final Field field = clzz.getDeclaredField(resName);
            final int resId = field.getInt(field);
            return resId;
        } catch (final Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
    /**
     * Each call builds a new one-page list holding a single RecyItemFragment, gives the pager a
     * new adapter over it and links the indicator to the pager.
     */
    private void setTabData() {
        datas = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            RecyItemFragment recyItemFragment = new RecyItemFragment();
            datas.add(recyItemFragment);
        }
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return datas.get(position);
            }

            @Override
            public int getCount() {
                return datas.size();
            }
        });
        indicator.setUpWidthViewPager(viewpager);
    }

    /**
     * One handler for every clickable view wired in HomeFragment_ViewBinding, choosing the branch
     * by view id. Tiles one to four pass tag_id to tag_id3 with a fixed title. The two category
     * entries pass the literal ids 1258 and 1332, the same tids setList uses for recyList1 and
     * recyShoae.
     */
    @OnClick({R.id.fragment_home_clothes, R.id.fragment_home_shoes, R.id.iv_image1, R.id.iv_image_2, R.id.iv_image3, R.id.iv_image4, R.id.iv_photos, R.id.title_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photos:
                requestPermission();
                break;
            case R.id.title_search:
                String s = edtSearch.getText().toString();
                search(s);
                break;
            case R.id.iv_image1:
                ReccomdActivity.toActivity(getContext(), tag_id, "国内现货");
                Log.e("OnClick", "国内现货" + tag_id);
                break;
            case R.id.iv_image_2:
                ReccomdActivity.toActivity(getContext(), tag_id1, "夏季特惠");
                Log.e("OnClick", "夏季特惠" + tag_id1);
                break;
            case R.id.iv_image3:
                ReccomdActivity.toActivity(getContext(), tag_id2, "八月折扣");
                Log.e("OnClick", "八月折扣" + tag_id2);
                break;
            case R.id.iv_image4:
                ReccomdActivity.toActivity(getContext(), tag_id3, "热门推荐");
                Log.e("OnClick", "热门" + tag_id3);
                break;
            case R.id.fragment_home_clothes:
                CommodityActivity.toActivity(getActivity(), "1258", "男装女装 Clothing");
                break;
            case R.id.fragment_home_shoes:
                CommodityActivity.toActivity(getActivity(), "1332", "鞋包配饰 Shoe accessories");
                break;
        }
    }

    /**
     * On API 23 and later the camera permission is checked at runtime. If it is held, the scan
     * starts at once; otherwise EasyPermissions asks, and a grant reaches scanCode through
     * onPermissionsGranted. Older versions scan directly, and a denial does nothing.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.CAMERA};
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                scanCode();
            } else {
                EasyPermissions.requestPermissions(this, "扫描需要相机权限", REQUEST_CODE_SAVE_IMG, perms);
            }
        } else {
            scanCode();
        }
    }

    private void scanCode() {
        // The scan result comes back to this fragment's onActivityResult.
        IntentIntegrator.forSupportFragment(this).initiateScan();//直接在Fragment中直接使用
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that are not from the scanner, and a
        // cancelled scan gives null contents. Only real content opens the search screen.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);//能转换成IntentResult的话，就能拿到扫码的结果了
        if (scanResult != null) {
            String content = scanResult.getContents();
            if (content != null) {
                SearchActivity.toActivity(getContext(), content);
            }
        }
    }
    @Override
    public void onItemClick(int position) {

    }
    @Override
    public void onResume() {
        // Banner auto-turning is tied to visibility: it starts here and stops in onPause.
        super.onResume();
        convenientBanner.startTurning();//开始自动翻页
    }
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }
}
