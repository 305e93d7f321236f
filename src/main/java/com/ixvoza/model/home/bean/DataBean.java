/*
 * Holds one display item: either a drawable resource id or an image URL, plus a title and a view
 * type. It also has a helper that builds random colour strings.
 */
package com.ixvoza.model.home.bean;

import java.util.Random;

public class DataBean {
    public Integer imageRes;
    public String imageUrl;
    public String title;
    public int viewType;

    public DataBean(Integer imageRes, String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    public DataBean(String imgUrl, String title, int viewType) {
        this.imageUrl = imgUrl;
        this.title = title;
        this.viewType = viewType;

    }

    /**
     * Builds a #RRGGBB string from three random values from 0 to 255. Each hex part is upper-cased
     * and padded to two digits, so 10 gives "0A" and the result is always seven characters.
     */
    public static String getRandColor() {
        Random random = new Random();
        String R, G, B;
        R = Integer.toHexString(random.nextInt(256)).toUpperCase();
        G = Integer.toHexString(random.nextInt(256)).toUpperCase();
        B = Integer.toHexString(random.nextInt(256)).toUpperCase();

        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;

        return "#" + R + G + B;
    }
}
