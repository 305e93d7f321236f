/*
 * Lets the user pick a supplier, then a store, then a department, each shown as a two-column grid.
 * initView asks the presenter for suppliers. Each setXOnSuccess callback parses its JSON reply
 * with Gson and fills its RecyclerView only when the code is 200. Tapping a supplier sends its
 * supplier_code to the presenter for both the store and the department lists, whose replies arrive
 * at setStoreOnSuccess and setDepartMnetOnSuccess. Each grid records its current pick twice: in a
 * position field and in the check flag of its data items. The error callbacks change nothing on
 * screen, and the floating button opens NotinStorageActivity.
 */
package com.ixvoza.model.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.ixvoza.R;
import com.ixvoza.model.mine.adapter.DepartMentAdapter;
import com.ixvoza.model.mine.adapter.PurchaseAdapter;
import com.ixvoza.model.mine.adapter.StoreAdapter;
import com.ixvoza.model.mine.bean.DepartMentBean;
import com.ixvoza.model.mine.bean.PurchaseListBean;
import com.ixvoza.model.mine.bean.StoreBean;
import com.ixvoza.model.mine.presenter.PurchaseListPresenter;
import com.ixvoza.model.mine.view.PurchaseListView;
import com.ixvoza.model.mvp.activity.BaseActivity;

import java.util.List;

public class PurchaseListActivity extends BaseActivity<PurchaseListPresenter> implements PurchaseListView {

    @BindView(R.id.recy_supplier)
    RecyclerView recySupplier;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.recy_store)
    RecyclerView recyStore;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.recy_bumen)
    RecyclerView recyBumen;
    @BindView(R.id.gallery_publish)
    FloatingActionButton galleryPublish;
    /**
     * Index of the checked supplier in the list given to the adapter. -1 means nothing has been
     * picked yet, which the click handler tests to tell a first pick from a change of pick.
     */
    private int selectedSupplierPosition = -1;
    /**
     * Same -1 convention, for the store grid.
     */
    private int selectedStorePosition = -1;
    /**
     * Same -1 convention, for the department grid.
     */
    private int selectedDepartmentPosition = -1;
    /**
     * The grids' tap listeners; each reply replaces the one bound to the previous reply's list.
     */
    private OnItemChildClickListener storeListener, departmentListener;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity Context, such as the application
     * context.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, PurchaseListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_list;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected PurchaseListPresenter initPresenter() {
        return new PurchaseListPresenter();
    }

    @Override
    protected void initView() {

        // This is the only request made on start; the store and department requests wait for a
        // supplier tap.
        presenter.setSupplistData();

    }


    @Override
    public void setSuppListOnSuccess(String json) {
        Gson gson = new Gson();
        PurchaseListBean bean = gson.fromJson(json, PurchaseListBean.class);
        // Any other code leaves the supplier grid empty and shows no message.
        if (bean.getCode() ==200){
            List<PurchaseListBean.DataBean> data = bean.getData();
            recySupplier.setLayoutManager(new GridLayoutManager(getContext(),2));
            PurchaseAdapter purchaseAdapter  = new PurchaseAdapter(R.layout.recy_item_mine_purchase,data);
            recySupplier.setAdapter(purchaseAdapter);
            // Called with the adapter position of the tapped item. The supplier_code read from the
            // adapter's data at that position drives both follow-up requests.
            recySupplier.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    String supplier_code = purchaseAdapter.getData().get(position).getSupplier_code();

                    // Example: a first tap on item 2 finds -1 and takes the else branch, which
                    // checks item 2 and reveals the store grid and both headings. A later tap on
                    // item 0 unchecks item 2 and checks item 0. Tapping item 0 again takes the
                    // else branch, and it stays checked.
                    if (selectedSupplierPosition != -1 && selectedSupplierPosition != position) {
                        data.get(selectedSupplierPosition).setCheck(false);
                    data.get(position).setCheck(true);
                    presenter.setStoreData(supplier_code);
                    presenter.setdepartmentDatss(supplier_code);
                } else {
                    data.get(position).setCheck(true);
                        recyStore.setVisibility(View.VISIBLE);
                        tvStore.setVisibility(View.VISIBLE);
                        tvDepartment.setVisibility(View.VISIBLE);
                        presenter.setStoreData(supplier_code);
                        presenter.setdepartmentDatss(supplier_code);
                }
                    selectedSupplierPosition = position;  // 更新选中的位置
                    // Redraws every cell so both the cleared and the newly set check flags show.
                    purchaseAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public void setSuppListOnError(Exception e) {

    }


    @Override
    public void setStoreOnSuccess(String s) {
        Log.e("实体","实体"+s);

        Gson gson = new Gson();
        StoreBean bean = gson.fromJson(s, StoreBean.class);
        // A reply with any other code keeps whatever store grid was shown before.
        if (bean.getCode() == 200){
            List<StoreBean.DataBean> data = bean.getData();
            recyStore.setLayoutManager(new GridLayoutManager(getContext(),2));
            StoreAdapter storeAdapter = new StoreAdapter(R.layout.recy_item_mine_store,data);
            recyStore.setAdapter(storeAdapter);
            // The listener captures data and storeAdapter from this call, so taps index into the
            // list from this reply; the previous reply's listener and pick are dropped.
            selectedStorePosition = -1;
            recyStore.removeOnItemTouchListener(storeListener);
            recyStore.addOnItemTouchListener(storeListener = new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Uses the same pick logic as the supplier grid, but store taps send no
                    // request. The else branch also makes the store grid and both headings
                    // visible.
                    if (selectedStorePosition != -1 && selectedStorePosition != position) {
                        data.get(selectedStorePosition).setCheck(false);
                        data.get(position).setCheck(true);
                    } else {
                        data.get(position).setCheck(true);
                        recyStore.setVisibility(View.VISIBLE);
                        tvStore.setVisibility(View.VISIBLE);
                        tvDepartment.setVisibility(View.VISIBLE);
                    }
                    selectedStorePosition = position;  // 更新选中的位置
                    storeAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void setStoreOnError(Exception e) {

    }

    @Override
    public void setDepartMnetOnSuccess(String s) {
        Gson gson = new Gson();
        DepartMentBean bean = gson.fromJson(s, DepartMentBean.class);
        // Builds the department grid from this reply. Tapping only moves the check mark and sends
        // no request.
        if (bean.getCode() == 200){
            List<DepartMentBean.DataBean> datas = bean.getData();
            recyBumen.setLayoutManager(new GridLayoutManager(getContext(),2));
            DepartMentAdapter departMentAdapter = new DepartMentAdapter(R.layout.recy_item_mine_depart,datas);
            recyBumen.setAdapter(departMentAdapter);
            selectedDepartmentPosition = -1;
            recyBumen.removeOnItemTouchListener(departmentListener);
            recyBumen.addOnItemTouchListener(departmentListener = new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (selectedDepartmentPosition != -1 && selectedDepartmentPosition != position) {
                        datas.get(selectedDepartmentPosition).setCheck(false);
                        datas.get(position).setCheck(true);
                    } else {
                        datas.get(position).setCheck(true);
                    }
                    selectedDepartmentPosition = position;  // 更新选中的位置
                    departMentAdapter.notifyDataSetChanged();

                }
            });
        }
    }

    @Override
    public void setDepartMnetOnError(Exception e) {

    }


    /**
     * Reached through the click listener set in the ViewBinding. Opens NotinStorageActivity
     * without passing any selection.
     */
    @OnClick(R.id.gallery_publish)
    public void onViewClicked() {
        NotinStorageActivity.toActivity(getContext());
    }


}
