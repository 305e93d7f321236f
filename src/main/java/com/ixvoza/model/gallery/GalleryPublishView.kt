/*
 * The view contract for a publish screen, which receives toast text and a success flag.
 */
package com.ixvoza.model.gallery

import com.ixvoza.model.mvp.BaseView

interface GalleryPublishView : BaseView {

    fun toastMessage(msg:String)

    fun showResult(isOk: Boolean)
}
