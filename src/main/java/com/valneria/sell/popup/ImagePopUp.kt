package com.valneria.sell.popup

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.valneria.base.utils.ImageUtils
import com.valneria.sell.R

/** Shows [img] (an explanation picture) as soon as it is constructed; a tap closes it. */
class ImagePopUp(context: Context, private val img: String) : CenterPopupView(context) {
    init {
        XPopup.Builder(context).asCustom(this).show()
    }

    override fun getImplLayoutId() = R.layout.pop_image

    override fun onCreate() {
        findViewById<ImageView>(R.id.iv_image).let {
            ImageUtils.loadImage(context, img, it)
            it.setOnClickListener { dismiss() }
        }
    }
}
