/*
 * Opens PictureSelector's gallery to pick one image, with thumbnails loaded through GlideEngine,
 * and passes the selection to the given callback. The Fragment version forwards to its Activity.
 */
package com.ixvoza.extensions

import android.app.Activity
import androidx.fragment.app.Fragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.ixvoza.weigit.GlideEngine

fun Activity.openGallery(onResultCallbackListener: OnResultCallbackListener<LocalMedia>) {
    PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(1)
            .forResult(onResultCallbackListener)
}

fun Fragment.openGallery(onResultCallbackListener: OnResultCallbackListener<LocalMedia>) {
    // Does nothing when the fragment is not attached, because activity is then null.
    activity?.openGallery(onResultCallbackListener)
}
