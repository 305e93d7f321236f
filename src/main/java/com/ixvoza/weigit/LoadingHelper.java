package com.ixvoza.weigit;

import android.content.Context;

/**
 * The loading overlay that screens create and hand to bindLoadingView.
 */
public class LoadingHelper extends LoadingView {

    public LoadingHelper(Context context) {
        super(context);
    }
}
