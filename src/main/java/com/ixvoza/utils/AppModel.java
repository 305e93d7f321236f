/*
 * Declares the app's Glide module; applyOptions only passes through to the parent, so Glide keeps
 * its default settings.
 */
package com.ixvoza.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class AppModel extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);//设置默认的规则
    }
}
