package com.valneria.sell.dialog

import android.content.Context
import com.valneria.base.dialog.TextPop

/** Asks a seller without face verification to verify before publishing. */
class FaceReminderPop(context: Context, listener: DialogClickListener) : TextPop(
    context, "人脸认证", "完成人脸认证后，买家可以看到您的账号已受人脸保护。", "前往认证", "暂不认证",
    { listener.confirmClick(it) }
) {
    interface DialogClickListener {
        /** [faceClick] true: go and verify; false: publish without. */
        fun confirmClick(faceClick: Boolean)
    }
}

fun showFaceReminderPop(context: Context, listener: FaceReminderPop.DialogClickListener) =
    FaceReminderPop(context, listener).showPop()
