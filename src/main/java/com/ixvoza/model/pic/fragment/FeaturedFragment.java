/*
 * Shows a paged, searchable feed of moments in a pull-to-refresh list and handles the actions on
 * each row: deleting the user's post or opening order details, opening a report sheet from the
 * avatar, and forwarding, which saves the post's images and copies its text to the clipboard.
 * Every load goes through presenter.setDatas(page, keyword), whose JSON answer comes back to
 * setOnSuccess. Whether that answer replaces or extends the adapter list depends only on whether
 * data1 is empty, so any path that wants a fresh list clears data1 or the adapter first.
 * Forwarding stores the tapped position and image list in fields before the storage-permission
 * check, because saveImage may run later from a permission or settings callback and reads those
 * fields then.
 */
package com.ixvoza.model.pic.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvoza.R;
import com.ixvoza.app.GalleryPublishEvent;
import com.ixvoza.model.gallery.GalleryPublishActivity;
import com.ixvoza.model.login.activity.LoginActivity;
import com.ixvoza.model.mine.activity.OrderDetailsActivity;
import com.ixvoza.model.mvp.fragment.BaseFragment;
import com.ixvoza.model.pic.activity.ReportActivity;
import com.ixvoza.model.pic.adapter.FeaturedAdapter;
import com.ixvoza.model.pic.bean.DeleteBean;
import com.ixvoza.model.pic.bean.FeatureBean;
import com.ixvoza.model.pic.presenter.TuijianPresenter;
import com.ixvoza.model.pic.view.TuiJianView;
import com.ixvoza.utils.ImageDownloadUtils;
import com.ixvoza.utils.SPUtils;
import com.ixvoza.utils.ToastUtil;
import com.ixvoza.utils.Ts;
import com.ixvoza.weigit.MyProgressDialog;
import com.ixvoza.weigit.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class FeaturedFragment extends BaseFragment<TuijianPresenter> implements TuiJianView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.recy_featured)
    RecyclerView recyFeatured;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private FeaturedAdapter featuredAdapter;
    /**
     * Holds only the most recent page returned by the server, not the whole feed; its being empty
     * is what tells setOnSuccess to replace the adapter list rather than append to it.
     */
    private List<FeatureBean.DataBeanX.DataBean> data1 = new ArrayList<>();
    private MyProgressDialog dialog1;
    private RoundedImageView views;
    /**
     * Next page to ask for on load-more; set to the server's current page plus one whenever a
     * non-empty page arrives, e.g. receiving page 3 sets it to 4.
     */
    private int cur_page = 1;
    /**
     * Request code handed to EasyPermissions for the storage request and echoed back to the
     * permission callbacks.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;
    @BindView(R.id.gallery_publish)
    FloatingActionButton galleryPublish;
    @BindView(R.id.gallery_search)
    EditText mGallerySearchEdit;

    /**
     * Position of the row whose forward button was last tapped, kept so saveImage can still find
     * that row after an asynchronous permission grant.
     */
    private int mClickCurrentPosition = 0;

    /**
     * Image URLs of that same row, read by saveImage to decide between copying the text only and
     * downloading first.
     */
    private List<String> img;

    /**
     * A publish event restarts the feed: clearing data1 makes the page-1 result replace the list
     * instead of being appended to it.
     */
    @Subscribe
    public void onEvent(GalleryPublishEvent event){
        data1.clear();
        presenter.setDatas(1,"");
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_featured;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected TuijianPresenter initPresenter() {
        return new TuijianPresenter();
    }

    @Override
    protected void initView() {
        // Sets up the refresh layout, list, row-button clicks and search box, then requests page 1
        // with no keyword.
        initSmart();
        dialog1 = new MyProgressDialog(getContext(), R.style.CustomDialog);
        recyFeatured.setLayoutManager(new LinearLayoutManager(getContext()));
        featuredAdapter = new FeaturedAdapter(R.layout.recy_item_feature);
        recyFeatured.setAdapter(featuredAdapter);
        recyFeatured.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The moment id is read before the switch so the delete and report branches act on
                // the same row's id.
                String moments_id = featuredAdapter.getData().get(position).getMoments_id();
                views = view.findViewById(R.id.round_avater);
                Log.e("推荐", "推荐" + moments_id);
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // The same button branches on is_own: 0 opens order details for the row's
                        // style id, any other value deletes the moment, and the position travels
                        // with the request so setDeleteOnSuccess can remove that row.
                        if (featuredAdapter.getData().get(position).getIs_own() == 0) {
                            OrderDetailsActivity.toActivity(getContext(),featuredAdapter.getData().get(position).getStyle_id());
                        } else {
                            // The progress dialog is dismissed again in both setDeleteOnSuccess
                            // and setDeleterOnError.
                            dialog1.show();
                            presenter.setDeleteData(moments_id, position);
                        }
                        break;
                    case R.id.round_avater:
                        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
                        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_jubao, null);
                        dialog.setContentView(view2);
                        // With back and outside taps disabled, the sheet closes only through its
                        // report or cancel buttons.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        view2.findViewById(R.id.tv_jubao).setOnClickListener(view3 -> {
                            ReportActivity.toActivity(getContext(), moments_id);
                            dialog.cancel();
                        });
                        view2.findViewById(R.id.tv_cancle).setOnClickListener(view4 -> dialog.cancel());
                        break;
                    case R.id.tv_forward:
                        // The row is remembered before the permission check because the grant may
                        // arrive in a later callback.
                        mClickCurrentPosition = position;
                        img = featuredAdapter.getData().get(position).getImg();
                        requestPermission();
                        break;
                }
            }
        });
        // Searches on the keyboard's send or done action or on an Enter key-down; returning false
        // lets the editor carry on with its default handling.
        mGallerySearchEdit.setOnEditorActionListener((view, actionId, event) -> {
            String key = mGallerySearchEdit.getText().toString();
            if(actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || ((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (KeyEvent.ACTION_DOWN == event.getAction()))){
                search(key);
            }
            return false;
        });
        mGallerySearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box brings back the unfiltered feed: the adapter is cleared and
                // page 1 is fetched with an empty keyword.
                if(s.toString().isEmpty()){
                    featuredAdapter.setNewData(new ArrayList<>());
                    presenter.setDatas(1,"");
                }
            }
        });
        presenter.setDatas(1,"");
    }

    /**
     * An empty keyword only shows a prompt. Otherwise the adapter is emptied before page 1 is
     * requested, so the results appear alone whether setOnSuccess replaces or appends them.
     */
    private void search(String key) {
        if(key.isEmpty()){
            Ts.Show("请输入搜索内容");
        }else{
            featuredAdapter.setNewData(new ArrayList<>());
            presenter.setDatas(1,key);
        }
    }

    /**
     * EasyPermission - 处理6.0动态权限
     */
    private void requestPermission() {
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both storage permissions are required before downloading; below API 23 they are
            // granted at install time, so saveImage runs directly.
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            //如果已经拥有该权限,直接保存图片
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                saveImage();
            } else {
                // The rationale text is shown if the user declined before; the outcome arrives
                // through onRequestPermissionsResult and then onPermissionsGranted or
                // onPermissionsDenied.
                EasyPermissions.requestPermissions(this, "保存图片需要读取sd卡的权限", REQUEST_CODE_SAVE_IMG, perms);
            }
        } else {
            saveImage();
        }
    }

    /**
     * With no images the text is copied and the forward reported at once. With images, each URL is
     * downloaded and successes are counted; only when the count reaches img.size(), e.g. the third
     * success out of three, is the text copied and the forward reported. After a failed download
     * the count cannot reach the size, so no forward is sent.
     */
    private void saveImage() {
        if(img.isEmpty()){
            ClipData clipData = ClipData.newPlainText(getResources().getString(com.ixvoza.R.string.app_name), featuredAdapter.getData().get(mClickCurrentPosition).getContent());
            ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.showShort(getActivity(), "内容已复制到粘贴板");
            presenter.forward(featuredAdapter.getData().get(mClickCurrentPosition).getMoments_id(), mClickCurrentPosition);
        }else{
            // An AtomicInteger gives the lambdas a counter they can all change, which a captured
            // local int could not be.
            AtomicInteger integer = new AtomicInteger();
            img.forEach(it ->{
                ImageDownloadUtils.Companion.download(it, getActivity(), success -> {
                    if (success) {
                        integer.getAndIncrement();
                        if(integer.get() == img.size()){
                            ClipData clipData = ClipData.newPlainText(getResources().getString(com.ixvoza.R.string.app_name), featuredAdapter.getData().get(mClickCurrentPosition).getContent());
                            ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboardManager.setPrimaryClip(clipData);
                            ToastUtil.showShort(getActivity(), "保存图片成功,内容已复制到粘贴板");
                            presenter.forward(featuredAdapter.getData().get(mClickCurrentPosition).getMoments_id(), mClickCurrentPosition);
                        }
                    } else {
                        ToastUtil.showShort(getActivity(), "保存图片失败");
                    }
                    // The download callback is a Kotlin function returning Unit, so the Java
                    // lambda must return Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
            });
        }


    }

    /**
     * Refresh clears data1 so the page-1 result replaces the list; load-more asks for cur_page
     * with the current search text, so paging stays within the active search. Both indicators
     * close after a fixed 1000 ms, not when the response arrives.
     */
    private void initSmart() {
        smart.setRefreshHeader(new ClassicsHeader(getContext()));
        smart.setRefreshFooter(new ClassicsFooter(getContext()));
        smart.setOnRefreshListener(refreshLayout -> {
            data1.clear();
            presenter.setDatas(1,mGallerySearchEdit.getText().toString());
            smart.finishRefresh(1000);
        });
        smart.setOnLoadMoreListener(refreshLayout -> {
            presenter.setDatas(cur_page,mGallerySearchEdit.getText().toString());
            smart.finishLoadMore(1000);
        });
    }

    @Override
    public void setOnSuccess(String bean) {
        Log.e("推荐", "推荐" + bean);
        FeatureBean bean1 = new Gson().fromJson(bean, FeatureBean.class);
        if (bean1.getCode() == 200) {
            FeatureBean.DataBeanX data = bean1.getData();
            FeatureBean.DataBeanX.PageBean page = data.getPage();
            //上拉加载页数自增
            if (!data.getData().isEmpty()) {
                cur_page = page.getCur_page() + 1;
            } else {
                smart.finishLoadMoreWithNoMoreData();
            }
            // The first page is given to the adapter as a copy, so data1 and the adapter do not
            // share one list; later pages are appended.
            if (data1.isEmpty()) {
                data1 = bean1.getData().getData();
                featuredAdapter.setNewData(new ArrayList<>(data1));
            } else {
                data1 = bean1.getData().getData();
                featuredAdapter.addData(data1);
            }
        }
    }

    @Override
    public void setOnError(Exception e) {

    }

    /**
     * Publishing needs a stored token; without one the login screen opens instead. 10000 is the
     * request code passed when opening the publish screen.
     */
    @OnClick(R.id.gallery_publish)
    public void onViewClicked() {
        if (TextUtils.isEmpty(SPUtils.getString(getContext(), "token"))) {
            toastMessage("尚未登录,请先登录");
            LoginActivity.toActivity(getContext());
        } else {
            GalleryPublishActivity.Companion.toActivityResult(getActivity(),10000);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the system result into a call to onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        saveImage();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app-settings dialog, and coming back from settings
        // arrives in onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从应用权限设置返回
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // Coming back from the settings screen retries saveImage for the remembered row.
            saveImage();
        }
    }

    @Override
    public void setDeleteOnSuccess(String s, int Position) {
        dialog1.dismiss();
        DeleteBean DeleteBean = new Gson().fromJson(s, DeleteBean.class);
        if (DeleteBean.getCode() == 200) {
            featuredAdapter.remove(Position);
        }
    }

    @Override
    public void setDeleterOnError(Exception e) {
        dialog1.dismiss();
        Ts.Show("删除失败");
    }

    @Override
    public void forwardResult(boolean result,int position,long time) {
        if(result){
            featuredAdapter.getData().get(position).setDow_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time * 1000)));
            featuredAdapter.notifyItemChanged(position);
        }
    }

}
