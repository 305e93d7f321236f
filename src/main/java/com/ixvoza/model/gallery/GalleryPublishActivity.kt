/*
 * Lets the user compose a gallery post: text, a category and a second option picked on a shared
 * selection screen, and up to nine images in a three-column grid. The images list backs the grid
 * and ends with the single addImg placeholder whenever it holds fewer than nine entries.
 * mMaxSelectImg counts how many more images may be picked. Picking, deleting and dragging edit
 * images directly, then notify imgsAdapter. Submitting sends the content, ids and non-empty
 * localPath values to presenter.gallerySubmit, and showResult ends the flow.
 */
package com.ixvoza.model.gallery

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.ixvoza.MainActivity
import com.ixvoza.R
import com.ixvoza.app.GalleryImageSelectData
import com.ixvoza.app.GalleryPublishEvent
import com.ixvoza.extensions.loadUrlCorners
import com.ixvoza.model.mvp.activity.BaseActivity
import com.ixvoza.weigit.GlideEngine
import com.ixvoza.weigit.MyProgressDialog
import com.ixvoza.weigit.NoScrollStaggeredGridLayoutManager

import java.util.Collections

import kotlinx.android.synthetic.main.activity_gallery_publish.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk27.coroutines.onClick

class GalleryPublishActivity : BaseActivity<GalleryPublishPresenter>(), GalleryPublishView {
    internal var dialog: MyProgressDialog? = null
    /**
     * On false only the progress dialog closes, so the user stays on the page with their input
     * intact. On true it posts GalleryPublishEvent, opens MainActivity with the naviagtion_pic id
     * as the "id" extra, then finishes this page.
     */
    override fun showResult(result: Boolean) {
        dialog?.dismiss()
        if (result) {
            EventBus.getDefault().post(GalleryPublishEvent())
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("id", R.id.naviagtion_pic)
            startActivity(intent)
            finish()
        }
    }

    companion object {
        const val REQUEST_CODE_CHOOSE = 10002
        fun toActivityResult(context: Activity, requestCode: Int) {
            context.startActivityForResult(
                context.intentFor<GalleryPublishActivity>(), requestCode
            )
        }

        /**
         * Prefills the page. imgs is read back in initView with getSerializableExtra, and styleId
         * becomes mBrandId.
         */
        fun toActivity(
            context: Activity, content: String,
            imgs: List<ProductDetailBean.DataBean.ImagesBean>, styleId: String
        ) {
            context.startActivity(
                context.intentFor<GalleryPublishActivity>("content" to content, "imgs" to imgs, "styleId" to styleId)
            )
        }
    }

    /**
     * Records which selector row was tapped, 1 for category and 2 for gallery_publish_open. Both
     * rows use request code 10001, so onActivityResult relies on this value to pick the field to
     * fill.
     */
    internal var mCurrentType = 0
    internal var mClassifyId = ""
    internal var mBrandId = ""
    internal var mType = ""

    /**
     * Remaining picks, kept as 9 minus the number of real images; the add placeholder is never
     * counted.
     */
    public var mMaxSelectImg = 9

    internal lateinit var noScrollStaggeredGridLayoutManager: NoScrollStaggeredGridLayoutManager
    internal var images = arrayListOf<GalleryImageSelectData>()
    /**
     * Single shared placeholder instance; contains and remove look for it by equality. Its empty
     * path and localPath keep it out of the submitted list and out of the shake animation.
     */
    internal var addImg = GalleryImageSelectData("", GalleryImageSelectData.ADD_TYPE, R.mipmap.ic_add_shop, "")
    // 发布页已选图片列表的适配器
    internal var imgsAdapter = object : BaseQuickAdapter<GalleryImageSelectData, BaseViewHolder>(R.layout.item_selected_images, images) {

        // The placeholder shows its drawable resource with the delete icon hidden. Every other
        // item loads its path with rounded corners and shows the delete icon.
        override fun convert(helper: BaseViewHolder, item: GalleryImageSelectData?) {
            //添加按钮只显示图标，不显示删除按钮
            if (null != item && item.type == GalleryImageSelectData.ADD_TYPE) {
                helper.setImageResource(R.id.item_selected_img, item.resource)
                helper.setVisible(R.id.item_selected_img_del, false)
            } else {
                // A null item falls back to an empty path.
                helper.getView<ImageView>(R.id.item_selected_img).loadUrlCorners(item?.path ?: "", 5)
                helper.setVisible(R.id.item_selected_img_del, true)
            }

            //对删除图片的监听
            helper.addOnClickListener(R.id.item_selected_img_del)
        }
    }


    /**
     * The order of steps matters: mMaxSelectImg is computed before addImg is appended, so the
     * placeholder does not reduce the pick count.
     */
    override fun initView() {
        dialog = MyProgressDialog(this, R.style.CustomDialog)
        iv_back.onClick {
            finish()
        }
        tv_save.text = "发表"
        tv_save.visibility = View.VISIBLE
        presenter.loading()
        mBrandId = intent.getStringExtra("styleId") ?: ""
        tv_save.onClick {
            // Empty localPath values are dropped, which removes the placeholder. For example, [A,
            // B, addImg] becomes [A.localPath, B.localPath].
            val publishImages = images.map {
                it.localPath
            }.filter {
                it.isNotEmpty()
            }
            dialog?.show()
            presenter.gallerySubmit(gallery_publish_content.text.toString(), mClassifyId, mBrandId, publishImages, mType)
        }
        val content = intent.getStringExtra("content")
        // Prefilled text puts the cursor at its end.
        if (content?.isNotEmpty() == true) {
            gallery_publish_content.setText(content)
            gallery_publish_content.setSelection(content.length)
        }
        gallery_publish_category.onClick {
            mCurrentType = 1
            GalleryPublishSelectedActivity.toActivity(this@GalleryPublishActivity, 1, 10001)
        }
        gallery_publish_open.onClick {
            mCurrentType = 2
            GalleryPublishSelectedActivity.toActivity(this@GalleryPublishActivity, 2, 10001)
        }
        noScrollStaggeredGridLayoutManager = NoScrollStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        gallery_publish_images.layoutManager = noScrollStaggeredGridLayoutManager
        // take(9) caps the prefill. With 12 incoming images, the first 9 are kept, mMaxSelectImg
        // becomes 0 and no add button is appended.
        val imgs = intent.getSerializableExtra("imgs") as List<ProductDetailBean.DataBean.ImagesBean>?
        if (imgs?.isNotEmpty() == true) {
            images.addAll(imgs.take(9).map {
                GalleryImageSelectData(it.url, GalleryImageSelectData.SELECT_TYPE, 0, it.url)
            })
        }
        // With 4 prefilled images, mMaxSelectImg becomes 5 and the grid shows 5 cells, 4 images
        // and the add button.
        mMaxSelectImg = 9 - images.size
        if (images.size < 9 && !images.contains(addImg)) {
            images.add(addImg)
        }
        gallery_publish_images.adapter = imgsAdapter
        // Attaches the drag-to-reorder behaviour defined in MyItemDrag.
        var callback = MyItemDrag()
        var mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper.attachToRecyclerView(gallery_publish_images)
        imgsAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                //跳转选择图片的页面
                if (mMaxSelectImg <= 0) return

                // Tapping any cell opens the picker, limited to mMaxSelectImg images. The early
                // return blocks the picker once nine images are present.
                PictureSelector.create(this@GalleryPublishActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(mMaxSelectImg)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: MutableList<LocalMedia>) {
                                //先移除添加按钮，新图片加入后再放回末尾
                                images.remove(addImg)

                                // Below Android Q, path serves as both display path and localPath.
                                // From Q on, realPath becomes localPath, and localPath is what
                                // gets submitted.
                                for (item in result) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                        images.add(GalleryImageSelectData(item.path, GalleryImageSelectData.SELECT_TYPE, 0, item.path))
                                    } else {
                                        images.add(GalleryImageSelectData(item.path, GalleryImageSelectData.SELECT_TYPE, 0, item.realPath))
                                    }
                                }

                                // Recomputed after the placeholder was removed. With 3 images and
                                // 2 new picks, the list holds 5, mMaxSelectImg becomes 4 and the
                                // placeholder is put back at the end.
                                mMaxSelectImg = 9 - images.size
                                //判断集合的长度
                                if (images.size < 9) {
                                    images.add(addImg)
                                }

                                //进行更新
                                imgsAdapter.setNewData(images)
                            }

                            override fun onCancel() {
                            }
                        })
            }
        })
        imgsAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                when(view.id) {
                    R.id.item_selected_img_del -> {
                        // Removes the tapped cell. The placeholder is re-added only when it was
                        // absent, which happens when the list held nine images. For example,
                        // deleting one of 9 leaves 8, the add button returns at the end and
                        // mMaxSelectImg goes from 0 to 1.
                        images.removeAt(position)
                        imgsAdapter.notifyItemRemoved(position)
                        if(images.size < 9 && !images.contains(addImg)){
                            images.add(addImg)
                            imgsAdapter.notifyItemInserted(images.size-1)
                        }
                        // Increments the count instead of recomputing it from images.size.
                        mMaxSelectImg++
                    }
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Menu item id 0 is the one handled in onOptionsItemSelected.
        val item = menu.add(0, 0, 0, "发表")
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Missing extras leave name null on the label and store "" as the id.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            var name = data?.getStringExtra("name")
            var id = data?.getStringExtra("id")
            when (mCurrentType) {
                1 -> {
                    item_category_selected.text = name
                    mClassifyId = id ?: ""
                }
                2 -> {
                    item_open_selected.text = name
                    mType = id ?: ""
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> {
                // Uses the same image mapping as the tv_save click: empty localPath values,
                // including the placeholder, are skipped.
                val publishImages = images.map {
                    it.localPath
                }.filter {
                    it.isNotEmpty()
                }
                presenter.gallerySubmit(gallery_publish_content.text.toString(), mClassifyId, mBrandId, publishImages, mType)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Nothing is loaded here; initView already calls presenter.loading().
     */
    override fun loadData() {
    }

    override fun initPresenter(): GalleryPublishPresenter {
        return GalleryPublishPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gallery_publish
    }

    /**
     * Long press starts a drag in any of four directions. Swiping is disabled because swipe_flags
     * is 0, so onSwiped stays empty.
     */
    inner class MyItemDrag : ItemTouchHelper.Callback() {
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun onSwiped(p0: RecyclerView.ViewHolder, p1: Int) {
        }

        override fun getMovementFlags(p0: RecyclerView, p1: RecyclerView.ViewHolder): Int {
            var drag_flags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            var swipe_flags = 0
            return ItemTouchHelper.Callback.makeMovementFlags(drag_flags, swipe_flags)
        }

        override fun onMove(p0: RecyclerView, p1: RecyclerView.ViewHolder, p2: RecyclerView.ViewHolder): Boolean {
            // Each move step swaps the two adapter positions in images and in the grid, so the
            // submitted order follows the dragged order.
            Collections.swap(images, p1.adapterPosition, p2.adapterPosition)
            imgsAdapter.notifyItemMoved(p1.adapterPosition, p2.adapterPosition)
            return true
        }
        /**
         * @param actionState 拖拽的状态:
         * ACTION_STATE_DRAG = 2     拖拽动画
         * ACTION_STATE_IDLE = 0
         * ACTION_STATE_SWIPE = 1
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // Runs on each selection state change. It shakes every child whose item has a
            // non-empty path, which leaves the placeholder still.
            for(i in 0 until images.size){
                if(images[i].path.isNotEmpty()){
                    noScrollStaggeredGridLayoutManager.getChildAt(i)?.startAnimation(AnimationUtils.loadAnimation(this@GalleryPublishActivity, R.anim.anim_shake))
                }
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // When the drag finishes, animations are cleared on the same children the shake
            // started on.
            for(i in 0 until images.size){
                if(images[i].path.isNotEmpty()){
                    noScrollStaggeredGridLayoutManager.getChildAt(i)?.clearAnimation()
                }
            }
        }
    }
}
