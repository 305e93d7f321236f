/*
 * A full-screen image viewer. toActivity passes a list of image URLs, a start page and a flag for
 * a thumbnail strip. onCreate builds a ViewPager of full images and a horizontal RecyclerView of
 * thumbnails that is shown only when the flag is set. The two stay in step: tapping a thumbnail
 * jumps the pager to that page, and selecting a page scrolls the strip to it. Tapping any full
 * image closes the viewer.
 */
package com.ixvoza.model.gallery

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvoza.R
import com.ixvoza.extensions.loadBitmap
import com.ixvoza.extensions.loadUrlCorners

import kotlinx.android.synthetic.main.activity_images.*

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.intentFor

class ImagesActivity : AppCompatActivity() {
    companion object {
        @JvmOverloads
        fun toActivity(context: Context, imgs: List<String>, position: Int, isShowRv: Boolean = false) {
            // onCreate reads "images" back with getSerializableExtra and a cast, so the list
            // passed here must be serializable.
            val intent = context.intentFor<ImagesActivity>("images" to imgs, "position" to position, "isShowRv" to isShowRv)
            // NEW_TASK lets the viewer start from any Context, not only an Activity.
            intent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These flags let the layout extend behind the system bars for a full-screen look.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setContentView(R.layout.activity_images)
        val list = intent.getSerializableExtra("images") as List<String>
        val isShowRv = intent.getBooleanExtra("isShowRv", false)
        imgs_rv.visibility = if (isShowRv) View.VISIBLE else View.GONE
        // The start page defaults to 0 and is applied to the pager only at the end, after its
        // adapter is set.
        val position = intent.getIntExtra("position", 0)
        imgs_rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        imgs_rv.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_imgs_layout, list) {
            override fun convert(helper: BaseViewHolder, item: String?) {
                helper.getView<ImageView>(R.id.item_imgs_img).loadUrlCorners(item ?: "", 0)
            }
        }.apply {
            // This position is the tapped thumbnail and shadows the outer start position; the
            // pager jumps there without animation.
            setOnItemClickListener { adapter, view, position ->
                images_pager.setCurrentItem(position, false)
            }
        }
        images_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Scrolling the strip keeps the thumbnail for the current page on screen.
            override fun onPageSelected(position: Int) {
                imgs_rv.scrollToPosition(position)
            }
        })
        images_pager.adapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                // instantiateItem returns the page layout itself as its key, so a plain identity
                // comparison is enough.
                return view == obj
            }

            override fun getCount(): Int {
                return list.size
            }

            // Each page is built fresh: a black LinearLayout holding one center-cropped image
            // filling the page, loaded from list[position].
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val layout = LinearLayout(this@ImagesActivity)
                layout.backgroundColor = Color.BLACK
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT)
                params.gravity = Gravity.CENTER
                val itemImg = ImageView(this@ImagesActivity).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                layout.addView(itemImg, params)
                itemImg.loadBitmap(list[position])
                // The layout is added to the container and also returned, so destroyItem can later
                // remove that same view.
                container.addView(layout, params)
                // A tap anywhere on the page closes the viewer.
                layout.setOnClickListener {
                    finish()
                }
                return layout
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        // The start page is set after the adapter so the pager already has pages to select from.
        images_pager.currentItem = position
    }
}
