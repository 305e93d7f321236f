package com.ixvoza.model.gallery

import android.os.Build
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.ixvoza.app.GalleryImageSelectData
import com.ixvoza.weigit.GlideEngine

internal class GalleryPublishActivityInitViewClosure7(private val activity: GalleryPublishActivity) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        //跳转选择图片的页面
        if (activity.mMaxSelectImg <= 0) return

        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(activity.mMaxSelectImg)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>) {
                        //先移除添加按钮，新图片加入后再放回末尾
                        activity.images.remove(activity.addImg)

                        for (item in result) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                activity.images.add(GalleryImageSelectData(item.path, GalleryImageSelectData.SELECT_TYPE, 0, item.path))
                            } else {
                                activity.images.add(GalleryImageSelectData(item.path, GalleryImageSelectData.SELECT_TYPE, 0, item.realPath))
                            }
                        }

                        activity.mMaxSelectImg = 9 - activity.images.size
                        //判断集合的长度
                        if (activity.images.size < 9) {
                            activity.images.add(activity.addImg)
                        }

                        //进行更新
                        activity.imgsAdapter.setNewData(activity.images)
                    }

                    override fun onCancel() {
                    }
                })

    }
}
