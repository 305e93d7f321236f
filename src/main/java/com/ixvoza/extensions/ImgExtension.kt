/*
 * Provides ImageView extensions that load URLs with Glide in four ways: cropped with a
 * placeholder, unmodified, cropped with rounded corners and a fade-in, or as a bitmap that resizes
 * the view. Each request is tied to the view or its context. The last method's target sets the
 * bitmap itself once it is loaded, instead of Glide doing so.
 */
package com.ixvoza.extensions

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.solnonia.library.utils.DisplayUtil
import com.ixvoza.R
import com.ixvoza.utils.GlideApp
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType

/**
 * 加载图片
 */
@JvmOverloads
fun ImageView.loadImage(url: String, placeholder: Int = R.drawable.bg_img_noradius_default) {
    Glide.with(this)
        .load(url)
        .placeholder(placeholder)
        .centerCrop()
        .into(this)
}

/**
 * Applies no placeholder or scaling, so both are left to the view's own settings.
 */
fun ImageView.loadImageDefault(url: String) {
    Glide.with(this)
        .load(url)
        .into(this)
}

fun ImageView.loadUrlCorners(
    url: String,
    cornerSize: Int = 2,
    cornerType: CornerType = CornerType.ALL
) {
    // Converts the corner size from dp to pixels, so the default of 2 gives about 4 px on a 2x
    // density screen.
    val radius: Int = DisplayUtil.dip2px(
        context.applicationContext, cornerSize
    )
    GlideApp.with(context)
        .load(url)
        .centerCrop()
        .placeholder(R.drawable.bg_img_noradius_default)
        .apply(
            RequestOptions.bitmapTransform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        radius,
                        0,
                        cornerType
                    )
                )
            )
        )
        .transition(DrawableTransitionOptions().crossFade(300))
        .into(this)
}

fun ImageView.loadBitmap(url: String) {
    // Stretches the view to the screen width, keeping the bitmap's aspect ratio
    Glide.with(this)
        .asBitmap()
        .load(url)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val widthPixels = getContext().getResources().getDisplayMetrics().widthPixels
                layoutParams.width = widthPixels
                // Example: a 1080 px wide screen and a 400x300 bitmap give 1080*300/400 = 810. The
                // multiplication runs first so integer division loses less precision.
                layoutParams.height =
                    widthPixels * resource.height / resource.width;
                setImageBitmap(resource)
            }
        })
}
