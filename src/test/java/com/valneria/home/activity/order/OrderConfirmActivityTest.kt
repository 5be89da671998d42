/*
 * Drives the order-confirm screen under Robolectric against a local backend. Each test opens it
 * for a goods id, waits for pay info and pay types, then taps controls. It checks shown totals,
 * the toast, dialogs, the order the server records and the screen that follows payment. One test
 * checks that the bargain countdown stops after the screen is destroyed.
 */
package com.valneria.home.activity.order

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valneria.home.R
import com.valneria.home.activity.paysuccess.PaySuccessActivity
import com.valneria.testing.Backend
import com.valneria.testing.hasText
import com.valneria.testing.idle
import com.valneria.testing.tap
import com.valneria.testing.textViews
import com.valneria.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrderConfirmActivityTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own backend, which stop shuts
     * down.
     */
    private val server = Backend.start()
    private lateinit var controller: ActivityController<OrderConfirmActivity>
    private lateinit var activity: OrderConfirmActivity

    @After
    fun stop() = server.stop()

    private fun open(goodsId: String) {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity::class.java).putExtra("goodsId", goodsId)
        controller = Robolectric.buildActivity(OrderConfirmActivity::class.java, intent).setup()
        activity = controller.get()
        // Without this wait, assertions could read texts before the loaded data reach the views.
        waitUntil { activity.mViewModel.payInfo.value != null && activity.mViewModel.payTypeValue.value != null }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun tap(id: Int, times: Int = 1) = repeat(times) { activity.findViewById<View>(id).tap() }

    /**
     * single fails the test unless exactly one matching view is found.
     */
    private fun tapText(root: View, text: String) = root.textViews(text).single().tap()

    /** Confirms, picks Alipay in the pay pop and returns the order the server created. */
    private fun payWithAlipay(): stubserver.OrderRoutes.Order {
        tapText(activity.window.decorView, "支付宝")
        waitUntil { activity.mViewModel.payOrderInfo.value != null }
        // The order number from the pay response is the key for reading back what the server
        // stored.
        return server.orders().order(activity.mViewModel.payOrderInfo.value!!.order_no)
    }

    @Test
    fun bargainReturnTimeRecommendationAndPaidOrder() {
        open("3001")
        assertEquals("卖家小王", text(R.id.tv_seller_name))
        assertEquals("￥80.0", text(R.id.tv_price))
        assertTrue(activity.hasText("120.00") && activity.findViewById<View>(R.id.ll_bargain_bottom_tips).isShown)
        // Either the full hour or a ticked-down value is accepted, because the countdown may have
        // advanced before this read.
        assertTrue(text(R.id.tv_bargain_time).matches(Regex("1h 0min 0 s|59min \\d+ s")))
        assertEquals(2, activity.findViewById<ViewGroup>(R.id.ll_safeguard).childCount)
        assertEquals("￥84.00", text(R.id.tv_total_price))

        tap(R.id.ll_reduce, 7)
        assertEquals("2", text(R.id.tv_return_time))
        tap(R.id.ll_add, 23)
        assertEquals("24", text(R.id.tv_return_time))
        // From 24, fourteen taps down leave 10, which the tip text here and protection_refund_time
        // later both show.
        tap(R.id.ll_reduce, 14)
        assertTrue(activity.hasText("订单付款后，卖家10小时内未响应，付款金额原路退回"))

        // Confirming before agreeing to the transfer terms only shows a toast, and the absent ¥
        // total shows that no pay step opened.
        tap(R.id.tv_confirm_order)
        assertEquals("请先同意《账号转让协议》", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.hasText("¥84.00"))
        tap(R.id.cl_transfer)
        tap(R.id.view_compensation)
        assertEquals("￥80.00", text(R.id.tv_total_price))

        // With compensation off, confirming asks first. 确认包赔 turns compensation back on, so the
        // total returns to 84.00 and the pay step shows that amount.
        tap(R.id.tv_confirm_order)
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "确认包赔")
        assertEquals("￥84.00", text(R.id.tv_total_price))
        assertTrue(activity.hasText("¥84.00"))
        tap(R.id.tv_pay_close)

        tap(R.id.view_compensation)
        tap(R.id.tv_confirm_order)
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "暂不包赔")
        assertTrue(activity.hasText("¥80.00"))
        val order = payWithAlipay()
        // The order records no compensation, no face protection, a 10-hour return time and the
        // return option enabled.
        assertEquals(listOf(0, 0, 10, 1), listOf(order.is_protection, order.is_face_protection, order.protection_refund_time, order.is_protection_refund))
        assertTrue(activity.mViewModel.payOrderInfo.value!!.pay_txt!!.contains("total_amount=80.00"))

        // The status stays 0 while the order is unpaid, and the screen must remain open until the
        // server marks the order paid; only then may it finish.
        waitUntil { idle(1000); activity.mViewModel.orderStatus.value?.status == "0" }
        assertFalse(activity.isFinishing)
        server.orders().markPaid(order.order_no)
        waitUntil { idle(1000); activity.isFinishing }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PaySuccessActivity::class.java.name, started.component!!.className)
        val success = Robolectric.buildActivity(PaySuccessActivity::class.java, started).setup().get()
        assertTrue(success.hasText(order.order_no))
    }

    @Test
    fun bargainCountdownStopsWhenTheScreenIsDestroyed() {
        open("3001")
        // The screen is destroyed first, and the text is compared before and after 1.5 s of idle,
        // which shows that no tick still updates the view.
        controller.pause().stop().destroy()
        idle(0)
        val shown = text(R.id.tv_bargain_time)
        Thread.sleep(1500)
        idle(0)
        assertEquals(shown, text(R.id.tv_bargain_time))
    }

    @Test
    fun faceProtectionFirstExclusiveAndReturnTimeOff() {
        open("3002")
        assertEquals("￥200.00", text(R.id.tv_price))
        assertFalse(activity.findViewById<View>(R.id.ll_bargain_bottom_tips).isShown)
        assertEquals("￥216.00", text(R.id.tv_total_price))
        tap(R.id.view_compensation)
        assertEquals("￥210.00", text(R.id.tv_total_price))
        tap(R.id.iv_face_check)
        // The test ends with face protection on and compensation off, as the order fields below
        // record, which gives 216.00.
        assertEquals("￥216.00", text(R.id.tv_total_price))

        // Turning the return time off gives 0 for both return fields in the order, and the
        // transfer box must be checked before confirming.
        tap(R.id.iv_return_check)
        tap(R.id.iv_check_transfer)
        tap(R.id.tv_confirm_order)
        val order = payWithAlipay()
        assertEquals(listOf(0, 1, 0, 0), listOf(order.is_protection, order.is_face_protection, order.protection_refund_time, order.is_protection_refund))
        assertTrue(activity.mViewModel.payOrderInfo.value!!.pay_txt!!.contains("total_amount=216.00"))
    }
}
