/*
 * One gallery grid entry, either the add placeholder or a chosen image or video.
 */
package com.ixvoza.app

data class GalleryImageSelectData(
    var path: String,
    var type: Int, // 0加号 1选择的
    var resource: Int, //加号资源
    var localPath: String,
    var isVideo: Boolean = false
) {
    companion object {
        val ADD_TYPE = 0
        val SELECT_TYPE = 1
    }
}
