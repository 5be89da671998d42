/*
 * Builds its content in code as a vertical, centred LinearLayout holding the image and then the
 * text. The JvmOverloads constructors let it be created in code or inflated from XML.
 */
package com.valneria.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valneria.base.R

/** A list's empty state: an image over "暂无数据". */
class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(ImageView(context).apply { setImageResource(R.mipmap.ic_similar_empty) })
        addView(TextView(context).apply { text = "暂无数据" })
    }
}
