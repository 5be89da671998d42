/*
 * Tests the order detail screen OrderRepayActivity against the stub backend. The test object is
 * registered on the default EventBus, so posted EventBeans collect in events. open() builds the
 * activity from the orderNo, status, isFromSeller and isCanEdit extras. The tests cover which
 * action buttons appear for each order status and role, the copy icons and the return-time switch.
 * They also cover cancelling an order or a refund, paying with status polling and opening the
 * refund form.
 */
package com.valneria.sell.activity.orderDetail

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.valneria.base.bean.EventBean
import com.valneria.base.help.router.RouterManager
import com.valneria.sell.R
import com.valneria.sell.activity.applyRefund.ApplyRefundActivity
import com.valneria.testing.Backend
import com.valneria.testing.Routes
import com.valneria.testing.hasText
import com.valneria.testing.idle
import com.valneria.testing.tap
import com.valneria.testing.textViews
import com.valneria.testing.waitUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class OrderRepayActivityTest {
    private lateinit var server: StubServer
    private val events = mutableListOf<EventBean>()

    @Subscribe
    fun onEvent(event: EventBean) {
        events += event
    }

    @Before
    fun start() {
        server = Backend.start()
        EventBus.getDefault().register(this)
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    private fun open(no: String, status: String = "", seller: Boolean = false, canEdit: Boolean = true): OrderRepayActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderRepayActivity::class.java)
            .putExtra("orderNo", no).putExtra("status", status)
            .putExtra("isFromSeller", seller).putExtra("isCanEdit", canEdit)
        val activity = Robolectric.buildActivity(OrderRepayActivity::class.java, intent).setup().get()
        // Waiting for tvOrderNo to show the number means open() returns only after the order
        // detail has been bound, so later checks see a loaded screen.
        waitUntil { activity.mBinding.tvOrderNo.text.toString() == no }
        return activity
    }

    private fun View.shown() = visibility == View.VISIBLE

    private fun OrderRepayActivity.confirm() {
        ShadowDialog.getLatestDialog().window!!.decorView.textViews("确认").single().tap()
    }

    @Test
    fun buttonsFollowStatusAndRoleAndCopyIcons() {
        Routes.allow(RouterManager.GROUP_CHAT)
        val unpaid = open("B202405200001")
        with(unpaid.mBinding) {
            assertTrue(tvPrimaryAction.shown() && tvSecondaryAction.shown() && !tvBindAction.shown())
            assertTrue(ivReturnTimeSwitch.shown())
            val clipboard = unpaid.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Each copy icon must put exactly its own field into the clipboard's first item. The
            // pairs run in turn, so each tap replaces the previous clip.
            listOf(ivOrderNoCopy to "B202405200001", ivGoodsSnCopy to "SN5001", ivSellerIdCopy to "20001").forEach { (icon, text) ->
                icon.tap()
                assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
            }
        }
        // With isCanEdit false, the same unpaid order hides its primary action.
        assertFalse(open("B202405200001", canEdit = false).mBinding.tvPrimaryAction.shown())
        // Opened as the seller, the paid order shows 邀请验号 in the service action, with no bind
        // action and no return-time switch.
        with(open("B202405200002", seller = true).mBinding) {
            assertTrue(tvServiceAction.shown() && !tvBindAction.shown() && !ivReturnTimeSwitch.shown())
            assertEquals("邀请验号", tvServiceAction.text.toString())
            tvServiceAction.tap()
        }
        // The chat starts asynchronously, so the test waits for a started activity before reading
        // the route's groupInfo.
        waitUntil { idle(50); shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertTrue(Routes.started().single().getStringExtra("groupInfo")!!.contains("group_B202405200002"))
        // The same order opened as the buyer shows the bind action and 立即验号, and hides the
        // secondary action.
        with(open("B202405200002").mBinding) {
            assertTrue(tvBindAction.shown() && !tvSecondaryAction.shown())
            assertEquals("立即验号", tvContactCustomer.text.toString())
        }
        assertTrue(open("B202405200004").mBinding.tvAgreementAction.shown())
    }

    @Test
    fun returnTimeSwitchCancelAndCancelRefund() {
        val activity = open("B202405200001", status = "0")
        val switch = activity.mBinding.ivReturnTimeSwitch
        // icon reads the resource id of the switch's current drawable, so the on and off states
        // can be compared.
        val icon = { shadowOf((switch as ImageView).drawable).createdFromResId }
        assertEquals(R.mipmap.ic_switch_on, icon())
        switch.tap()
        // One tap must both set protection to 0 on the server and switch the drawable to off.
        waitUntil { server.orders().order("B202405200001").is_protection_refund == 0 && icon() == R.mipmap.ic_switch_off }

        activity.mBinding.tvCancelOrder.tap()
        activity.confirm()
        waitUntil { activity.isFinishing }
        assertEquals("5", server.orders().order("B202405200001").status)
        // Cancelling closes the screen and posts one refresh_list event carrying the status it was
        // opened with, 0.
        assertEquals(listOf(EventBean("refresh_list", "0")), events)

        val refunding = open("B202405200004", status = "3")
        refunding.findViewById<View>(R.id.tv_cancel_refund).tap()
        refunding.confirm()
        waitUntil { refunding.isFinishing }
        // Cancelling the refund moves order 4 from status 3 back to 1. The latest event must be
        // refresh_list with status 3.
        assertEquals("1", server.orders().order("B202405200004").status)
        assertEquals(EventBean("refresh_list", "3"), events.last())
    }

    @Test
    fun payNowPollsUntilPaidAndApplyRefundOpens() {
        Routes.allow(RouterManager.PAY_SUCCESS)
        val activity = open("B202405200013")
        // Pay is tapped only once payTypeValue holds the loaded pay types.
        waitUntil { activity.mViewModel.payTypeValue.value != null }
        activity.mBinding.tvPayNow.tap()
        // The pay sheet shows the order amount ¥434.7.
        assertTrue(activity.hasText("¥434.7"))
        activity.window.decorView.textViews("支付宝").single().tap()
        waitUntil { idle(200); activity.mViewModel.orderStatus.value?.status == "0" }
        // Choosing 支付宝 leaves the server order at 0. Only markPaid makes it paid, and polling then
        // reports 1.
        assertEquals("0", server.orders().order("B202405200013").status)
        server.orders().markPaid("B202405200013")
        waitUntil { idle(200); activity.mViewModel.orderStatus.value?.status == "1" }
        // idle(3000) gives the pay-success route time to start. It must start once and carry this
        // order number.
        idle(3000)
        assertEquals(listOf("B202405200013"), Routes.started().map { it.getStringExtra("orderNo") })

        val paid = open("B202405200002", status = "1")
        paid.mBinding.tvApplyRefund.tap()
        // Apply refund must start ApplyRefundActivity with the same order number and status this
        // screen was opened with.
        val next = shadowOf(paid).nextStartedActivity
        assertEquals(ApplyRefundActivity::class.java.name, next.component!!.className)
        assertEquals("B202405200002", next.getStringExtra("orderNo"))
        assertEquals("1", next.getStringExtra("status"))
    }
}
