package com.ixvoza.model.gallery

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvoza.R
import com.ixvoza.app.GalleryImageSelectData
import com.ixvoza.extensions.loadUrlCorners

// 发布页已选图片列表的适配器
class GalleryPublishActivityImgsAdapterClosure(private val activity: GalleryPublishActivity, layoutResId: Int, data: List<GalleryImageSelectData>?) : BaseQuickAdapter<GalleryImageSelectData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: GalleryImageSelectData?) {
        //添加按钮只显示图标，不显示删除按钮
        if (null != item && item.type == GalleryImageSelectData.ADD_TYPE) {
            helper.setImageResource(R.id.item_selected_img, item.resource)
            helper.setVisible(R.id.item_selected_img_del, false)
        } else {
            helper.getView<ImageView>(R.id.item_selected_img).loadUrlCorners(item?.path ?: "", 5)
            helper.setVisible(R.id.item_selected_img_del, true)
        }

        //对删除图片的监听
        helper.addOnClickListener(R.id.item_selected_img_del)
    }


}
