package com.ixvoza.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixvoza.app.MyApp;

/**
 * Key-value storage of the app ("token", "avatar", "money", ...). A missing key reads as "".
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        Context ctx = context != null ? context : MyApp.getContext();
        return ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * Stores the object as its Gson JSON.
     */
    public static void putObject(Context context, String key, Object object) {
        putString(context, key, new Gson().toJson(object));
    }
}
