/*
 * Standalone left category list. It asks the presenter for category JSON. On a 200 code it checks
 * the bean at the remembered position and binds a LeftAdapter. A tap unchecks the previously
 * checked bean, checks the tapped one, records its index and repaints, with a toast and log line
 * along the way. No other pane is told about the selection.
 */
package com.ixvoza.model.classify.fragment;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixvoza.R;
import com.ixvoza.model.classify.adapter.LeftAdapter;
import com.ixvoza.model.classify.bean.ClassifyBean;
import com.ixvoza.model.classify.presenter.ClassifyPersenter;
import com.ixvoza.model.classify.view.ClassifyView;
import com.ixvoza.model.mvp.fragment.BaseFragment;
import com.ixvoza.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;

public class LeftFragment  extends BaseFragment<ClassifyPersenter> implements ClassifyView {
    @BindView(R.id.recy_left)
    RecyclerView recyLeft;
    /**
     * Index of the checked bean. It starts at 0 so the first row is checked when data arrives.
     */
    private int position = 0;
    private Boolean ischeckd = true;



    @Override
    protected ClassifyPersenter initPresenter() {
        return new ClassifyPersenter();
    }

    @Override
    protected void loadData() {

    }
    @Override
    protected void initView() throws JSONException {
        presenter.setClassifyData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clasify;
    }


    @Override
    public void setClassifyOnSuccess(String json) {
        ClassifyBean classifyBean = new Gson().fromJson(json, ClassifyBean.class);
        if (classifyBean.getCode() == 200) {
            List<ClassifyBean.DataBean> data = classifyBean.getData();

            recyLeft.setLayoutManager(new LinearLayoutManager(getContext()));//线性布局列表
            // The size check keeps an empty list from failing on get(position).
            if (data != null&&data.size()>0){
                data.get(position).setIscheck(true);
            }
            ToastUtil.showShort(getContext(),"草草");
            LeftAdapter adapter = new LeftAdapter(R.layout.recy_item_classify_left,data);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    Log.e("gtreh","position"+i);
                    ToastUtil.showShort(getContext(),"点击了"+i);
                    // Example: tapping row 3 while row 0 is checked unchecks bean 0, checks bean 3
                    // and sets position to 3.
                    if (adapter.getData() != null && adapter.getData().size() > i){
                       ClassifyBean.DataBean dataBean = (ClassifyBean.DataBean) adapter.getData().get(i);
                        // Tapping the row already checked clears and then re-sets the same bean,
                        // leaving it checked.
                        if (dataBean != null){
                            ((ClassifyBean.DataBean) adapter.getData().get(position)).setIscheck(false);
                            dataBean.setIscheck(true);
                            position = i;
                            adapter.notifyDataSetChanged();
                       }
                    }
                }
            });
            // The listener is attached before the adapter reaches the list, so the first tap is
            // already handled.
            recyLeft.setAdapter(adapter);

        }

    }

    @Override
    public void setClassifyOnError(Exception e) {

    }
}
