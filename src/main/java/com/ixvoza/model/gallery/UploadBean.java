/*
 * Upload reply: the result text, which may arrive under the result, video or img key, plus an int
 * status.
 */
package com.ixvoza.model.gallery;

import com.google.gson.annotations.SerializedName;

public class UploadBean {

    @SerializedName(alternate = {"video","img"},value = "result")
    public String result;
    public int status;

}
