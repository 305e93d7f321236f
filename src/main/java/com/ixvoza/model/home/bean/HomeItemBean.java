/*
 * Mutable holder pairing an int icon resource id with a display name, read and written through
 * plain getters and setters.
 */
package com.ixvoza.model.home.bean;

public class HomeItemBean {
    private int ImageIcoId;///资源文件ID
    private String name;

    public int getImageIcoId() {
        return ImageIcoId;
    }

    public void setImageIcoId(int imageIcoId) {
        ImageIcoId = imageIcoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
