/*
 * Shows a paged list of posts with pull-to-refresh and load-more, and handles three row actions: a
 * report sheet from the avatar, deletion, and forwarding. Forwarding saves the post's images,
 * copies its text to the clipboard and reports the forward through the presenter. Page data flows
 * from presenter.setDatas into setOnSuccess, where cur_page and data1 decide the next page and
 * whether the adapter list is replaced or appended. EventBus events for publishing and login
 * either reload the list or switch between the login prompt and the list. A forward runs
 * requestPermission, then saveImage, then presenter.forward, and forwardResult writes the new
 * forward time into the row.
 */
package com.ixvoza.model.pic.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.jakewharton.rxbinding4.view.RxView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvoza.R;
import com.ixvoza.app.GalleryPublishEvent;
import com.ixvoza.event.LoginEvent;
import com.ixvoza.model.gallery.GalleryPublishActivity;
import com.ixvoza.model.login.activity.LoginActivity;
import com.ixvoza.model.mvp.fragment.BaseFragment;
import com.ixvoza.model.pic.activity.ReportActivity;
import com.ixvoza.model.pic.adapter.MyAdapter;
import com.ixvoza.model.pic.bean.DeleteBean;
import com.ixvoza.model.pic.bean.FeatureBean;
import com.ixvoza.model.pic.presenter.MyPresenter;
import com.ixvoza.model.pic.view.MyView;
import com.ixvoza.utils.ImageDownloadUtils;
import com.ixvoza.utils.SPUtils;
import com.ixvoza.utils.ToastUtil;
import com.ixvoza.utils.Ts;
import com.ixvoza.weigit.MyProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class AttentionFragment extends BaseFragment<MyPresenter> implements MyView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.recy_mine)
    RecyclerView recyMine;
    private MyAdapter myAdapter;
    /**
     * Holds only the last page received, not the whole list. When it is empty, the next successful
     * response replaces the adapter's data instead of appending, which is why refresh and the
     * publish event clear it before asking for page 1.
     */
    private List<FeatureBean.DataBeanX.DataBean> data1 = new ArrayList<>();
    /**
     * The next page to request. It starts at 1 and becomes the server's cur_page plus one after
     * each non-empty page.
     */
    private int cur_page = 1;
    private MyProgressDialog dialog1;
    @BindView(R.id.gallery_publish)
    FloatingActionButton galleryPublish;
    @BindView(R.id.gallery_login)
    TextView loginView;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * This position and the img list below belong to the row whose forward button was tapped. They
     * are stored before the permission check so saveImage can still read them when it runs later
     * from a permission callback or after returning from settings.
     */
    private int mClickCurrentPosition = 0;
    private static final int REQUEST_CODE_SAVE_IMG = 10;
    private List<String> img;

    @Override
    protected void loadData() {

    }

    @Override
    protected MyPresenter initPresenter() {
        return new MyPresenter();
    }

    @Override
    protected void initView() {
        // Registering here is what lets the two @Subscribe methods below receive publish and login
        // events.
        EventBus.getDefault().register(this);
        initSmart();
        dialog1 = new MyProgressDialog(getContext(), R.style.CustomDialog);
        // Requests the first page, since cur_page is still 1. The reply arrives in setOnSuccess.
        presenter.setDatas(cur_page);
        recyMine.setLayoutManager(new LinearLayoutManager(getContext()));
        myAdapter = new MyAdapter(R.layout.recy_item_my);
        recyMine.setAdapter(myAdapter);
        // Receives the child clicks MyAdapter registers (round_avater, tv_delete,
        // item_gallery_forward) along with the row position. momentsId is read before the switch
        // so every branch acts on the tapped row's post.
        recyMine.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String momentsId = myAdapter.getData().get(position).getMoments_id();

                switch (view.getId()) {
                    case R.id.round_avater:
                        //举报
                        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
                        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_jubao, null);
                        dialog.setContentView(inflate);
                        // Neither the back key nor an outside tap closes this sheet, so it closes
                        // only through the report and cancel buttons wired below.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        inflate.findViewById(R.id.tv_jubao).setOnClickListener(view1 -> {
                            ReportActivity.toActivity(getContext(),momentsId);
                            dialog.cancel();
                        });
                        inflate.findViewById(R.id.tv_cancle).setOnClickListener(view12 -> dialog.cancel());
                        break;
                    case R.id.tv_delete:
                        // The progress dialog stays up until setDeleteOnSuccess or
                        // setDeleterOnError dismisses it. The position travels with the request so
                        // the matching row can be removed later.
                        dialog1.show();
                        presenter.setDeleteData(momentsId, position);
                        break;
                    case R.id.item_gallery_forward:
                        mClickCurrentPosition = position;
                        img = myAdapter.getData().get(position).getImg();
                        requestPermission();
                        break;
                    default:
                        break;
                }
            }
        });

        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // opens LoginActivity once.
        RxView.clicks(loginView).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            LoginActivity.toActivity(getContext());
        });

    }

    @Subscribe
    public void onEvent(GalleryPublishEvent event) {
        // Clearing data1 makes the page-1 response replace the adapter list instead of being
        // appended to it.
        data1.clear();
        presenter.setDatas(1);

    }

    @Subscribe
    public void loginEvent(LoginEvent event) {

        // On success the login prompt is hidden and the list shown. A load runs only while the
        // adapter is still empty, so a repeated login event does not append a duplicate page.
        if (event.getSuccess()) {
            loginView.setVisibility(View.GONE);
            smart.setVisibility(View.VISIBLE);

            if (myAdapter.getData().isEmpty()) {
                presenter.setDatas(cur_page);
            }
        } else {
            loginView.setVisibility(View.VISIBLE);
            smart.setVisibility(View.GONE);
        }
    }

    private void initSmart() {
        smart.setRefreshHeader(new ClassicsHeader(getContext()));
        smart.setRefreshFooter(new ClassicsFooter(getContext()));
        smart.setOnRefreshListener(refreshLayout -> {
            data1.clear();
            presenter.setDatas(1);
            // finishRefresh(1000) ends the header animation after a fixed 1000 ms, independent of
            // when the response arrives. Load-more does the same with the footer.
            smart.finishRefresh(1000);
        });
        smart.setOnLoadMoreListener(refreshLayout -> {
            presenter.setDatas(cur_page);
            smart.finishLoadMore(1000);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    public void setOnSuccess(String json) {
        try {
            FeatureBean bean = new Gson().fromJson(json, FeatureBean.class);
            if (bean.getCode() == 200) {
                FeatureBean.DataBeanX data = bean.getData();
                FeatureBean.DataBeanX.PageBean page = data.getPage();
                // Example: page 1 returns ten items with page.cur_page 1, so cur_page becomes 2
                // and the next load-more asks for page 2. An empty list leaves cur_page unchanged
                // and tells the footer there is no more data.
                if (!data.getData().isEmpty()) {
                    cur_page = page.getCur_page() + 1;
                } else {
                    smart.finishLoadMoreWithNoMoreData();
                }

                // Whether the list is replaced or appended is decided by data1, not by the page
                // number. After a clear, setNewData receives a copy of the page; otherwise the
                // page is appended with addData, and data1 again holds just that page.
                if (data1.isEmpty()) {
                    data1 = data.getData();
                    myAdapter.setNewData(new ArrayList<>(data1));
                } else {
                    data1 = data.getData();
                    myAdapter.addData(data1);
                }
            }


        } catch (Exception e) {
        }

    }

    @Override
    public void setOnError(Exception e) {

    }

    @OnClick(R.id.gallery_publish)
    public void onViewClicked() {
        // A null or empty token counts as not logged in, so the user gets a toast and the login
        // screen instead of the publish screen.
        if (TextUtils.isEmpty(SPUtils.getString(getContext(), "token"))) {
            toastMessage("尚未登录,请先登录");
            LoginActivity.toActivity(getContext());
            return;
        }
        GalleryPublishActivity.Companion.toActivityResult(getActivity(), 10000);
    }

    @Override
    public void setDeleteOnSuccess(String json, int position) {
        dialog1.dismiss();
        DeleteBean bean = new Gson().fromJson(json, DeleteBean.class);
        // Only a response code of 200 removes the row, at the position captured when delete was
        // tapped.
        if (bean.getCode() == 200) {
            myAdapter.remove(position);
        }
    }

    @Override
    public void setDeleterOnError(Exception message) {
        dialog1.dismiss();
        Ts.Show("删除失败");
    }

    @Override
    public void forwardResult(boolean success, int position, long createTime) {
        if (success) {
            // createTime is in seconds and Date takes milliseconds, hence the factor of 1000; for
            // example, 60 becomes Date(60000). The result is formatted as yyyy-MM-dd HH:mm:ss in
            // the device's default time zone, and notifyItemChanged rebinds the row so MyAdapter
            // shows it.
            myAdapter.getData().get(position).setDow_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(createTime * 1000)));
            myAdapter.notifyItemChanged(position);
        }

    }

    private void requestPermission() {
        //Android6.0需要动态获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                saveImage();
            } else {
                // If the user grants the request, EasyPermissions calls onPermissionsGranted,
                // which runs saveImage.
                EasyPermissions.requestPermissions(AttentionFragment.this, "保存图片需要读取sd卡的权限", REQUEST_CODE_SAVE_IMG, perms);
            }
        } else {
            saveImage();
        }
    }

    private void saveImage() {
        // A post with no images skips downloading: its text is copied to the clipboard and the
        // forward is reported straight away.
        if (img.isEmpty()) {
            ClipData clip = ClipData.newPlainText(getResources().getString(R.string.app_name), myAdapter.getData().get(mClickCurrentPosition).getContent());
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 设置剪贴板内容
            cm.setPrimaryClip(clip);
            ToastUtil.showShort(getActivity(), "内容已复制到粘贴板");
            presenter.forward(myAdapter.getData().get(mClickCurrentPosition).getMoments_id(), mClickCurrentPosition);
        } else {
            // The counter rises only on successful downloads. The clipboard copy and
            // presenter.forward run once it equals img.size(), so with three images that happens
            // on the third success. A failed download shows a toast, and the count then never
            // reaches the size. AtomicInteger lets the callbacks share a mutable count, because
            // captured locals must be effectively final.
            AtomicInteger integer = new AtomicInteger();
            img.forEach(s -> {
                ImageDownloadUtils.Companion.download(s, getActivity(), success -> {
                    if (success) {
                        integer.getAndIncrement();
                        if (integer.get() == img.size()) {
                            ClipData clip = ClipData.newPlainText(getResources().getString(R.string.app_name), myAdapter.getData().get(mClickCurrentPosition).getContent());
                            //获取剪贴板管理器：
                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            // 设置剪贴板内容
                            cm.setPrimaryClip(clip);
                            ToastUtil.showShort(getActivity(), "保存图片成功,内容已复制到粘贴板");
                            presenter.forward(myAdapter.getData().get(mClickCurrentPosition).getMoments_id(), mClickCurrentPosition);
                        }
                    } else {
                        ToastUtil.showShort(getActivity(), "保存图片失败");
                    }
                    return Unit.INSTANCE;
                });
            });
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which dispatches to onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        saveImage();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从设置页面返回，判断权限是否申请。
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            saveImage();
        }
    }
}
