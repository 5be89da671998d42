/*
 * Exercises the buyer's order list in MyBuyActivity against the stub backend, reading rows through
 * the OrderBuyAdapter shown by a BuyRecordFragment. start() allows the pay-success and chat
 * routes, opens the activity and waits for the first page of 10 orders. stop() takes the
 * controller through pause, stop and destroy before shutting the server. The tests cover row
 * rendering per status, paging across a failed load, search, cancelling, paying with status
 * polling, contacting support and reacting to refresh_list events. The h2400dp qualifier gives a
 * tall screen, so more rows are laid out and have holders at once.
 */
package com.valneria.sell.activity.buy

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.valneria.base.bean.EventBean
import com.valneria.base.help.router.RouterManager
import com.valneria.sell.R
import com.valneria.sell.activity.buy.fragment.BuyRecordFragment
import com.valneria.sell.adapter.OrderBuyAdapter
import com.valneria.testing.Backend
import com.valneria.testing.Routes
import com.valneria.testing.hasText
import com.valneria.testing.idle
import com.valneria.testing.tap
import com.valneria.testing.textViews
import com.valneria.testing.waitUntil
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class MyBuyActivityTest {
    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<MyBuyActivity>
    private lateinit var activity: MyBuyActivity
    private lateinit var adapter: OrderBuyAdapter

    @Before
    fun start() {
        server = Backend.start()
        Routes.allow(RouterManager.PAY_SUCCESS, RouterManager.GROUP_CHAT, RouterManager.PEER_CHAT)
        controller = Robolectric.buildActivity(MyBuyActivity::class.java).setup()
        activity = controller.get()
        adapter = activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as OrderBuyAdapter
        waitUntil { adapter.data.size == 10 }
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        server.stop()
    }

    /**
     * idle(50) runs before the lookup so the holder for position is bound after a data change. The
     * cast fails if that position has no holder.
     */
    private fun row(position: Int): View {
        idle(50)
        return (activity.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(position) as BaseViewHolder).itemView
    }

    private fun search(key: String) {
        activity.findViewById<TextView>(R.id.search_edit).text = key
        activity.findViewById<View>(R.id.search_button).tap()
        // search() returns only once every loaded order contains key in its order number or its
        // short goods description.
        waitUntil { adapter.data.all { key in it.order_no!! || key in it.goods_desc_simple!! } }
    }

    private fun View.hasTextView(text: String) = textViews(text).isNotEmpty()

    private fun View.shown(vararg ids: Int) = ids.all { findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun rowsPagesAndSearch() {
        val colour = { id: Int -> ContextCompat.getColor(activity, id) }
        // Only statuses 0, 1 and 5 get a colour check; rows with other statuses skip it.
        val statusColour = mapOf("0" to R.color.color_price_yellow, "1" to R.color.color_status_green, "5" to R.color.color_A)
        adapter.data.forEachIndexed { i, order ->
            val row = row(i)
            assertEquals("订单编号：${order.order_no}", row.findViewById<TextView>(R.id.tv_order_no).text.toString())
            statusColour[order.order_status]?.let { assertEquals(colour(it), row.findViewById<TextView>(R.id.tv_order_status).currentTextColor) }
            // Each status has its own expected actions. Status 0 shows cancel and pay, 3 and 7
            // show contact, 4 shows after-sale, and 5 shows the timeout cancel reason.
            when (order.order_status) {
                "0" -> assertTrue(row.shown(R.id.tv_cancel_order, R.id.tv_pay_now))
                "3", "7" -> assertTrue(row.shown(R.id.tv_contact_customer))
                "4" -> assertTrue(row.shown(R.id.tv_apply_after_sale))
                "5" -> assertTrue(row.hasTextView("取消原因：超时未支付"))
            }
            // The pay button must be visible only on unpaid rows.
            if (order.order_status != "0") assertFalse(row.shown(R.id.tv_pay_now))
        }
        // Row 2 is expected to label tv_contact_experience as 立即换绑.
        assertEquals("立即换绑", row(2).findViewById<TextView>(R.id.tv_contact_experience).text.toString())

        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // Stopping the server makes the next page load fail. The test waits for the error value
        // and for the layout to go back to RefreshState.None, so that the retry can start.
        server.stop()
        assertTrue(refresh.autoLoadMore())
        waitUntil { idle(100); fragment().mViewModel.requestErrorValue.value != null && refresh.state == RefreshState.None }
        server = Backend.start()
        assertTrue(refresh.autoLoadMore())
        // After the restart, the retried load brings the total to 14.
        waitUntil { idle(100); adapter.data.size == 14 }
        // Order numbers run in order from B202405200001 to B202405200014, so the failed page was
        // neither skipped nor added twice.
        assertEquals((1..14).map { "B2024052000%02d".format(it) }, adapter.data.map { it.order_no })
        // With all 14 orders loaded, autoLoadMore returns false.
        assertFalse(refresh.autoLoadMore())

        // A row tap comes before the search, so the search is checked after the row's click
        // handler has run.
        row(1).tap()
        search("典藏")
        val found = listOf("B202405200001", "B202405200007", "B202405200010")
        assertEquals(found, adapter.data.map { it.order_no })
        // refresh_list with an empty status reloads the list, and the 典藏 filter must stay applied:
        // the same three orders come back.
        EventBus.getDefault().post(EventBean("refresh_list", ""))
        waitUntil { fragment().mViewModel.singleData.value != null }
        assertEquals(found, adapter.data.map { it.order_no })
    }

    @Test
    fun cancelPayAndPolling() {
        row(0).findViewById<View>(R.id.tv_cancel_order).tap()
        confirmDialog()
        // Cancelling goes through the confirm dialog and sets both the row and the server's order
        // to status 5.
        waitUntil { adapter.data[0].order_status == "5" }
        assertEquals("5", server.orders().order("B202405200001").status)

        search("B202405200009")
        row(0).findViewById<View>(R.id.tv_pay_now).tap()
        val countDown = activity.findViewById<TextView>(R.id.tv_count_down).text.toString()
        // The countdown starts at 15 minutes. Either 15:00 or a 14:xx value is accepted, since a
        // second may pass before the text is read.
        assertTrue(countDown, countDown.startsWith("支付剩余时间 14:") || countDown == "支付剩余时间 15:00")
        activity.window.decorView.textViews("支付宝").single().tap()
        val model = fragment().mViewModel
        // The view model polls the order status. A poll must report 0 before markPaid, and a later
        // one must report 1.
        waitUntil { idle(200); model.orderStatus.value?.status == "0" }
        server.orders().markPaid("B202405200009")
        waitUntil { idle(200); model.orderStatus.value?.status == "1" }
        // idle(3000) gives the pay-success navigation time to run. Exactly one route must be
        // started, and it must carry the paid order's number.
        idle(3000)
        assertEquals(listOf("B202405200009"), Routes.started().map { it.getStringExtra("orderNo") })
    }

    @Test
    fun contactAndRefreshEvent() {
        search("B202405200004")
        row(0).findViewById<View>(R.id.tv_contact_customer).tap()
        waitUntil { fragment().mViewModel.groupChatValue.value != null }
        // Order 4 opens a group chat whose groupInfo names group_B202405200004.
        val group = Routes.started().single()
        assertTrue(group.getStringExtra("groupInfo")!!.contains("group_B202405200004"))

        search("B202405200006")
        row(0).findViewById<View>(R.id.tv_contact_customer).tap()
        waitUntil { fragment().mViewModel.waiterValue.value != null }
        // Order 6 opens a one-to-one chat with user 90041, and its card JSON names the order.
        val peer = Routes.started().single()
        assertEquals("90041", peer.getStringExtra("userId"))
        assertTrue(peer.getStringExtra("cardJson")!!.contains("B202405200006"))

        search("B202405200013")
        row(0).tap()
        server.orders().markPaid("B202405200013")
        // refresh_list with status 0 is expected to leave this list alone. After the sleep the row
        // still shows 0, even though the server already marked the order paid.
        EventBus.getDefault().post(EventBean("refresh_list", "0"))
        Thread.sleep(300)
        idle()
        assertEquals("0", adapter.data[0].order_status)
        // An empty status does reload the list, and the row then shows 1.
        EventBus.getDefault().post(EventBean("refresh_list", ""))
        waitUntil { adapter.data[0].order_status == "1" }
    }

    /**
     * single() fails if there is no BuyRecordFragment or more than one.
     */
    private fun fragment(): BuyRecordFragment =
        activity.supportFragmentManager.fragments.single { it is BuyRecordFragment } as BuyRecordFragment

    private fun confirmDialog() {
        // Taps the only 确认 button in the newest dialog; it fails if there is no such button or
        // more than one.
        ShadowDialog.getLatestDialog().window!!.decorView.textViews("确认").single().tap()
    }
}
