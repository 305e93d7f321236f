/*
 * A name and id pair that Gson fills from either the value/type keys or the name/id keys.
 */
package com.ixvoza.app

import com.google.gson.annotations.SerializedName

data class GalleryPublishSelectData(

    @SerializedName(value = "value", alternate = ["name"])
    var name: String,

    @SerializedName(value = "type", alternate = ["id"])
    var id: String
)
