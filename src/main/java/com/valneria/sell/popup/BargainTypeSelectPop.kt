/*
 * A bottom sheet offering accept, refuse and cancel choices, which reports the first two to a
 * registered listener. After onCreate wires the three text views, accept sends true and refuse
 * sends false, and each then dismisses the sheet.
 */
package com.valneria.sell.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.sell.R
import com.lxj.xpopup.core.BottomPopupView

class BargainTypeSelectPop(context: Context) : BottomPopupView(context) {

    interface SelectListener {
        fun selectType(accept: Boolean)
    }

    private var mListener: SelectListener? = null

    public override fun getImplLayoutId(): Int = R.layout.bargain_type_select_layout

    public override fun onCreate() {
        super.onCreate()
        val acceptText = findViewById<TextView>(R.id.tv_accept)
        val refuseText = findViewById<TextView>(R.id.tv_confuse)
        val cancelText = findViewById<TextView>(R.id.tv_cancel)
        // Cancel only dismisses, so the listener is never told about it.
        cancelText.setOnClickListener {
            dismiss()
        }
        acceptText.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                mListener?.selectType(true)
                dismiss()
            }
        })
        refuseText.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                mListener?.selectType(false)
                dismiss()
            }
        })
    }

    /**
     * Stores the listener and returns this so it can be chained inside asCustom; if never called,
     * accept and refuse just dismiss.
     */
    fun with(listener: SelectListener): BargainTypeSelectPop {
        mListener = listener
        return this
    }


}
