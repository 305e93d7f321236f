package com.ixvoza.utils;

import com.ixvoza.app.MyApp;

/**
 * Short toast that needs no Context.
 */
public class Ts {

    public static void Show(String message) {
        ToastUtil.showShort(MyApp.getContext(), message);
    }
}
