/*
 * A bottom sheet filled in onCreate: the price label, an optional pay-time countdown, and one
 * TextView row per pay type, added in list order. The countdown timer is kept in a field and
 * cancelled in dismiss, which also runs when the close button or a row is tapped. A row tap closes
 * the sheet and then passes the raw pay-type string to the listener.
 */
package com.valneria.base.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.valneria.base.R
import com.valneria.base.bean.PayTypeBean

/**
 * Bottom sheet that confirms a payment: the price, an optional pay-time countdown and one row per
 * pay type. Tapping a row closes the sheet and hands that type to the listener.
 */
class PayConfirmPop(
    context: Context,
    private val price: String,
    private val countdownSeconds: Long,
    private val showCountdown: Boolean,
    private val payTypes: List<PayTypeBean>,
    private val listener: PayTypeListener
) : BottomPopupView(context) {

    /**
     * Being a fun interface, the listener can be passed as a lambda.
     */
    fun interface PayTypeListener {
        fun onCallBack(payType: String)
    }

    /**
     * Null while no countdown is running; dismiss cancels it so ticks stop updating a closed view.
     */
    private var timer: CountDownTimer? = null

    override fun getImplLayoutId(): Int = R.layout.pop_pay_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_price).text = "¥$price"
        findViewById<View>(R.id.tv_pay_close).setOnClickListener { dismiss() }
        val countDown = findViewById<TextView>(R.id.tv_count_down)
        // The countdown needs both showCountdown and a positive value; 0 or less hides the label.
        if (showCountdown && countdownSeconds > 0) {
            countDown.visibility = View.VISIBLE
            startCountDown(countDown)
        } else {
            countDown.visibility = View.GONE
        }
        val container = findViewById<LinearLayout>(R.id.ll_pay_types)
        payTypes.forEach { bean -> container.addView(createRow(bean.pay_type)) }
    }

    private fun startCountDown(view: TextView) {
        view.text = countDownText(countdownSeconds)
        timer = object : CountDownTimer(countdownSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Remaining time is rounded up. For example, 59,400 ms gives (59400+999)/1000 =
                // 60, shown as 01:00, so the label does not drop a second early.
                view.text = countDownText((millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                view.text = countDownText(0)
            }
        }.start()
    }

    /**
     * There is no hour field: 3725 seconds shows as 62:05.
     */
    private fun countDownText(seconds: Long) =
        "支付剩余时间 %02d:%02d".format(seconds / 60, seconds % 60)

    private fun createRow(payType: String) = TextView(context).apply {
        text = payTypeName(payType)
        textSize = 15f
        setTextColor(0xFF333333.toInt())
        gravity = Gravity.CENTER_VERTICAL
        // dp are converted to px. At density 3, the 16 dp padding is 48 px and the 52 dp row
        // height is 156 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            (52 * resources.displayMetrics.density).toInt()
        )
        setOnClickListener {
            dismiss()
            // The listener gets the raw type, such as "alipay", not the shown label.
            listener.onCallBack(payType)
        }
    }

    /**
     * Any unknown type is shown as its raw string.
     */
    private fun payTypeName(payType: String) = when (payType) {
        "alipay" -> "支付宝"
        "wechat" -> "微信"
        else -> payType
    }

    /**
     * The timer is cancelled before the sheet closes, whatever way it is closed.
     */
    override fun dismiss() {
        timer?.cancel()
        timer = null
        super.dismiss()
    }
}

/** Shows a [PayConfirmPop]; [countdownSeconds] is the time left to pay, shown when [showCountdown] and above 0. */
fun showPayConfirmPop(
    context: Context,
    price: String,
    countdownSeconds: Long,
    showCountdown: Boolean,
    payTypes: List<PayTypeBean>,
    listener: PayConfirmPop.PayTypeListener
) {
    // Each call builds and shows a new popup.
    XPopup.Builder(context)
        .asCustom(PayConfirmPop(context, price, countdownSeconds, showCountdown, payTypes, listener))
        .show()
}
