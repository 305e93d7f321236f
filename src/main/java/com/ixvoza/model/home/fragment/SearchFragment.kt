/*
 * Shows paged search results for a keyword and mode taken from the fragment arguments, fetching
 * pages through SearchPresenter and appending them to a SearchAdapter list. The first fetch runs
 * when the fragment first becomes visible; pull-to-refresh, the adapter's load-more callback, the
 * loading view's retry click and a SearchEvent from EventBus each request a page again. Responses
 * arrive as a JSON string in setOnSearchSuccess, which parses them with Gson and advances curPage.
 * setSearchOnError shows a network-error page when page 1 fails, or marks load-more as failed
 * otherwise.
 */
package com.ixvoza.model.home.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.solnonia.library.widget.loading.BaLoadingView.LoadingStatus
import com.scwang.smart.refresh.header.ClassicsHeader
import com.ixvoza.R
import com.ixvoza.event.SearchEvent
import com.ixvoza.model.home.adapter.SearchAdapter
import com.ixvoza.model.home.bean.SearchBean
import com.ixvoza.model.home.presenter.SearchPresenter
import com.ixvoza.model.home.view.SearchView
import com.ixvoza.model.mine.activity.OrderDetailsActivity
import com.ixvoza.model.mvp.fragment.BaseFragment
import com.ixvoza.weigit.LoadingHelper
import com.ixvoza.weigit.LoadingView

import kotlinx.android.synthetic.main.fragment_search.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SearchFragment : BaseFragment<SearchPresenter>(), SearchView, LoadingView.LoadingViewClickListener {

    private var searchAdapter: SearchAdapter? = null
    /**
     * Next page to request; it only moves forward after a non-empty page arrives, becoming the
     * server's cur_page plus one.
     */
    private var curPage = 1    //当前刷新页
    private var result: MutableList<SearchBean.DataBean.ResultBean> = arrayListOf()
    private var keywords:String? = null
    private var mode = ""
    override fun initPresenter(): SearchPresenter {
        return SearchPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Paired with the unregister in onDestroyView, so SearchEvent is only delivered while the
        // view exists.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun initView() {
    }

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keywords = arguments?.getString("keywords")
        mode = arguments?.getString("mode")?:""
    }


    override fun onVisibleFirst() {
        super.onVisibleFirst()
        setSmart()
        setRecyData()
        val helper = LoadingHelper(context)
        helper.setResultNullVisible(false)
        helper.setLoadingViewClickListener(this)
        // Binds the loading helper over the refresh layout under id 1, the same id every
        // changeLoadingStatus call in this class passes.
        bindLoadingView(helper, view!!.findViewById(R.id.smart), 1)
        changeLoadingStatus(LoadingStatus.LOADING, 1)
        presenter.setSearchData(keywords,curPage,mode)

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }

    override fun loadData() {

    }
    private fun setSmart() {
        smart?.setRefreshHeader(ClassicsHeader(context))
        smart?.setEnableLoadMore(false)
        smart?.setOnRefreshListener {
            curPage = 1
            // Clears the rows before requesting page 1, because success appends with addData and
            // would otherwise stack page 1 on the old list.
            searchAdapter!!.setNewData(null)
            presenter.setSearchData(keywords,1,mode)
        }
        smart?.setOnLoadMoreListener { }
    }
    private fun setRecyData() {
        recy_search?.layoutManager=LinearLayoutManager(context)
        searchAdapter = SearchAdapter(R.layout.recy_item_search)
        searchAdapter?.setEnableLoadMore(true)
        searchAdapter?.setPreLoadNumber(5)
        recy_search?.adapter = searchAdapter
        recy_search?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val styleId = searchAdapter?.data?.get(position)?.style_id
                Log.e("Tag", "Tag" + styleId)
                OrderDetailsActivity.toActivity(context, styleId)
            }
        })
        // The adapter calls this when the list is within 5 items of its end and requests curPage,
        // which a successful page has already advanced.
        searchAdapter?.setOnLoadMoreListener( { presenter.setSearchData(keywords,curPage,mode) }, recy_search)
    }
    override fun setSearchOnError(e:Exception?) {
        smart?.finishRefresh(false)
        // curPage stays 1 until page 1 succeeds, so a first-page failure replaces the screen with
        // the error view, while later failures keep the loaded rows.
        if (curPage == 1) {
            changeLoadingStatus(LoadingStatus.NET_ERROR, 1)
            return
        }
        searchAdapter?.loadMoreFail()
    }

    override fun setOnSearchSuccess(response: String?) {
        Log.e("response","response"+response)
        changeLoadingStatus(LoadingStatus.LADING_SUCCESS, 1)
        val bean = Gson().fromJson(response, SearchBean::class.java)
        if (bean.code == 200) {
            val data = bean.data
            val page = data.page
            result = data.result
            // The server's cur_page, not local state, decides whether the refresh or the load-more
            // indicator is stopped.
            if (page.cur_page == 1) {
                smart!!.finishRefresh()
            } else {
                smart!!.finishLoadMore()
            }
            // An empty page ends load-more without advancing curPage: after pages 1 and 2 arrive
            // curPage is 3, and an empty page 3 leaves it at 3.
            if (result.isEmpty()) {
                searchAdapter!!.loadMoreEnd()
            } else {
                curPage = page.cur_page + 1
                searchAdapter!!.addData(result)
                searchAdapter!!.loadMoreComplete()
            }
        }
    }
    @Subscribe
    fun onSearchEvent(event: SearchEvent) {
        changeLoadingStatus(LoadingStatus.LOADING, 1)
        searchAdapter?.setNewData(null)
        curPage = 1
        keywords=event.keywords
        // searchAdapter is only created in onVisibleFirst, so an earlier event just stores the
        // keywords and the first visible load uses them.
        if (searchAdapter!=null) {
            presenter.setSearchData(event.keywords, 1, mode)
        }
    }
    override fun loadingClick(loadingStatus: LoadingStatus?) {
        changeLoadingStatus(LoadingStatus.LOADING, 1)
        presenter.setSearchData(keywords, 1, mode)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
