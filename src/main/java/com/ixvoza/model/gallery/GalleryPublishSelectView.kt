/*
 * Callbacks through which GalleryPublishSelectPresenter shows loaded options or reports a failure.
 */
package com.ixvoza.model.gallery

import com.ixvoza.app.GalleryPublishSelectData
import com.ixvoza.model.mvp.BaseView

interface GalleryPublishSelectView : BaseView {

    fun showUI(datas: List<GalleryPublishSelectData>)

    fun error()
}
