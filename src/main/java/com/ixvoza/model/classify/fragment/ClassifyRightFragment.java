/*
 * Lists the sub-categories of one top-level category through ClassifyItemDetailAdapter in a
 * vertical list. The parent sets the title and then calls setParentClassify with an id. That call
 * posts the id as fid, with the stored token as a header, and puts the returned list into the
 * adapter. A failure shows a toast and empties the list. The adapter is built in initView or in
 * the response callback, whichever runs first, and then reused. The presenter callbacks do
 * nothing.
 */
package com.ixvoza.model.classify.fragment;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ixvoza.R;
import com.ixvoza.model.classify.adapter.ClassifyItemDetailAdapter;
import com.ixvoza.model.classify.bean.ClassifyBean;
import com.ixvoza.model.classify.presenter.RightPresenter;
import com.ixvoza.model.classify.view.RightView;
import com.ixvoza.model.mvp.fragment.BaseFragment;
import com.ixvoza.utils.SPUtils;
import com.ixvoza.utils.Ts;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ClassifyRightFragment extends BaseFragment<RightPresenter> implements RightView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ClassifyItemDetailAdapter mClassifyItemDetailListAdapter;
    /**
     * First breadcrumb part. It is read when the adapter is built or a response arrives, so it
     * must be set before setParentClassify.
     */
    private String mTitle;

    public static ClassifyRightFragment getInstance() {
        return new ClassifyRightFragment();
    }

    @Override
    protected RightPresenter initPresenter() {
        return new RightPresenter();
    }

    @Override
    protected void initView() {
        // Keeps an adapter an earlier response already filled instead of replacing it.
        if (mClassifyItemDetailListAdapter == null) {
            mClassifyItemDetailListAdapter = new ClassifyItemDetailAdapter(R.layout.recy_item_classify_right, null, mTitle);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mClassifyItemDetailListAdapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_right;
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
    }

    public void setParentClassify(String id) {
        // The token is read from shared preferences on every call and sent as the Token header.
        String token = SPUtils.getString(getContext(), "token");
        //拿到数据列表，完成导航栏数据的加载后，接下来完成右边详情首页加载数据
        String url = "https://api.example/core/api/Api/classify";
        OkHttpUtils.post().url(url).addHeader("Token", token).addParams("fid", id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                String msg = e.getMessage();
                Log.e("tag", "" + msg);
                Ts.Show("获取分类失败");
                if (mClassifyItemDetailListAdapter != null) {
                    // Clearing the list stops the previous category's items from staying on
                    // screen.
                    mClassifyItemDetailListAdapter.setNewData(null);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                ClassifyBean classifyBean = new Gson().fromJson(response, ClassifyBean.class);
                //加载详情首页的条目数据
                if (mClassifyItemDetailListAdapter == null) {
                    mClassifyItemDetailListAdapter = new ClassifyItemDetailAdapter(R.layout.recy_item_classify_right, null, mTitle);
                } else {
                    // Refreshes the adapter's title so taps on the new rows use the current
                    // category name.
                    mClassifyItemDetailListAdapter.setTitle(mTitle);
                }
                // The response's data replaces the whole list; its code field is not consulted
                // here.
                mClassifyItemDetailListAdapter.setNewData(classifyBean.getData());
            }
        });
    }

    @Override
    public void setRightOnSuccess(String json) {

    }

    @Override
    public void setRightOnError(Exception e) {

    }
}
