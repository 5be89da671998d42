// Stands in for the ImagePreview library cc.shinichi.library (not served): shows the chosen image full screen.
package cc.shinichi.library

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Builder of one preview; start() opens the image at [index] of [imageList] in a full-screen dialog. */
class ImagePreview private constructor() {
    private lateinit var context: Context
    var index = 0
        private set
    var imageList: List<String> = emptyList()
        private set

    fun setContext(context: Context) = apply { this.context = context }

    fun setIndex(index: Int) = apply { this.index = index }

    fun setImageList(list: MutableList<String>) = apply { imageList = list }

    fun setShowDownButton(show: Boolean) = this

    fun start() {
        val image = ImageView(context)
        Glide.with(context).load(imageList[index]).into(image)
        Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(image)
            image.setOnClickListener { dismiss() }
            show()
        }
    }

    companion object {
        private val instance = ImagePreview()

        @JvmStatic
        fun getInstance() = instance
    }
}
