package com.ixvoza.utils;

import android.os.Build;

/**
 * Device facts sent in the Device and OS request headers.
 */
public class PhoneUtlis {

    public static String getPhoneName() {
        return Build.BRAND;
    }

    public static String getPhoenCode() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
