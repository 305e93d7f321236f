/*
 * A picker screen opened for a result with a "type" extra. The value 1 asks the presenter for
 * categories and 2 asks for the open-to list. The screen shows a loading state until the presenter
 * calls showUI with the rows (possibly none) or error on failure. Tapping a row sends its name and id back as
 * RESULT_OK and closes the screen. On the error state, tapping the loading view runs the same
 * request again through loadingClick. Every loading-status call passes index 1, which matches the
 * binding made in initView.
 */
package com.ixvoza.model.gallery

import android.app.Activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solnonia.library.widget.loading.BaLoadingView
import com.ixvoza.R
import com.ixvoza.app.GalleryPublishSelectData
import com.ixvoza.model.mvp.activity.BaseActivity
import com.ixvoza.weigit.LoadingHelper
import com.ixvoza.weigit.LoadingView

import android.content.Intent

import kotlinx.android.synthetic.main.activity_gallery_publish_selected.*

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk27.coroutines.onClick

class GalleryPublishSelectedActivity : BaseActivity<GalleryPublishSelectPresenter>(), GalleryPublishSelectView, LoadingView.LoadingViewClickListener {
    override fun initView() {
        iv_back.onClick { finish() }
        val llm = LinearLayoutManager(this)
        val tempLoading = LoadingHelper(this).apply {
            setResultNullVisible(false)
            setLoadingViewClickListener(this@GalleryPublishSelectedActivity)
            setResultNullDescribe("暂无数据", "")
        }
        // Index 1 names this loading binding, and each later changeLoadingStatus call passes 1 so
        // it acts on this list.
        bindLoadingView(tempLoading, gallery_publish_selected_list, 1)
        // A missing extra gives 0, which shows the second title but matches no branch of the when
        // below, so no request starts.
        val type = intent.getIntExtra("type", 0)
        tv_base_titles.text = if (type == 1) "分类" else "对谁开放"

        // The LOADING state is set before the request so that the presenter's callback, showUI or
        // error, is what replaces it.
        changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING, 1)
        when (type) {
            1 -> {
                setTitle("分类")
                presenter.queryHomeRecommendCategories()
            }
            2 -> {
                setTitle("对谁开放")
                presenter.queryOpenList()
            }
        }
        gallery_publish_selected_list.layoutManager = llm
    }

    override fun initPresenter() = GalleryPublishSelectPresenter()

    override fun showUI(datas: List<GalleryPublishSelectData>) {
        changeLoadingStatus(BaLoadingView.LoadingStatus.LADING_SUCCESS, 1)
        // Each call builds a new adapter over the list it is given, so a reload replaces the old
        // rows instead of adding to them.
        gallery_publish_selected_list.adapter = object : BaseQuickAdapter<GalleryPublishSelectData, BaseViewHolder>(R.layout.item_gallery_publish_select_layout, datas) {
            override fun convert(helper: BaseViewHolder, item: GalleryPublishSelectData?) {
                helper.setText(R.id.item_gallery_publish_select_name, item?.name)
                // The listener captures this row's item, and the caller reads the "name" and "id"
                // extras from the returned intent.
                helper.itemView.onClick {
                    val intent = Intent()
                    intent.putExtra("name", item?.name)
                    intent.putExtra("id", item?.id)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun error() {
        changeLoadingStatus(BaLoadingView.LoadingStatus.NET_ERROR, 1)
    }

    override fun getLayoutId() = R.layout.activity_gallery_publish_selected

    override fun loadingClick(loadingStatus: BaLoadingView.LoadingStatus?) {
        changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING, 1)
        // The type is read again from the launch intent and uses the same mapping as initView.
        val type = intent.getIntExtra("type", 0)
        when (type) {
            1 -> {
                setTitle("分类")
                presenter.queryHomeRecommendCategories()
            }
            2 -> {
                setTitle("对谁开放")
                presenter.queryOpenList()
            }
        }
    }

    override fun loadData() {
    }

    companion object {
        /**
         * The type picks which list to load, and requestCode comes back to the caller along with
         * the chosen row.
         */
        fun toActivity(context: Activity, type: Int, requestCode: Int) {
            context.startActivityForResult(context.intentFor<GalleryPublishSelectedActivity>(
                    "type" to type), requestCode)
        }
    }
}
