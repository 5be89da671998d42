/*
 * Three one-call Glide loaders into an ImageView: as is, circle-cropped, or center-cropped with
 * rounded corners.
 */
package com.valneria.base.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Loads images with Glide. */
object ImageUtils {
    fun loadImage(context: Context, url: String, view: ImageView) {
        Glide.with(context).load(url).into(view)
    }

    fun loadImageWithCircle(context: Context, url: String, view: ImageView) {
        Glide.with(context).load(url).circleCrop().into(view)
    }

    fun loadImageWithCenterCropAndRound(context: Context, url: String, radiusDp: Int, view: ImageView) {
        // The radius is converted from dp to px and kept at least 1, because RoundedCorners
        // requires a positive radius; for example, 0 dp becomes 1 px.
        Glide.with(context).load(url)
            .transform(CenterCrop(), RoundedCorners(ScreenUtil.dp2px(context, radiusDp.toFloat()).coerceAtLeast(1)))
            .into(view)
    }
}
