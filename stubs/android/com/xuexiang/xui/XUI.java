// Stand-in for the unavailable XUI library: keeps the application and hands out its context.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

public class XUI {

    private static Application sContext;

    public static void init(Application context) {
        sContext = context;
    }

    public static void debug(boolean isDebug) {
    }

    public static Context getContext() {
        return sContext;
    }
}
