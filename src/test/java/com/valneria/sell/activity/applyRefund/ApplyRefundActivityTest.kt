/*
 * Checks the refund form against the stub backend. Submit stays disabled until a reason is picked
 * and a description with non-blank text is entered. A successful submit updates the stored order,
 * posts a refresh event and closes the form. The test object registers with the default EventBus
 * in start() and unregisters in stop(), so events posted during a test land in events and do not
 * reach later tests. The server is started before each test and stopped after it.
 */
package com.valneria.sell.activity.applyRefund

import android.content.Intent
import android.widget.RadioButton
import com.valneria.base.bean.EventBean
import com.valneria.sell.activity.orderDetail.OrderRepayActivity
import com.valneria.testing.Backend
import com.valneria.testing.tap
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
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ApplyRefundActivityTest {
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

    private fun apply(no: String, status: String): ApplyRefundActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplyRefundActivity::class.java)
            .putExtra("orderNo", no).putExtra("status", status)
        return Robolectric.buildActivity(ApplyRefundActivity::class.java, intent).setup().get()
    }

    @Test
    fun submitRecordsTheRefundAndClosesBackToTheDetail() {
        // A detail screen and a first refund form for the same order are opened before the form
        // under test. This lets the test check that submitting also closes the earlier refund form
        // while the detail screen stays open.
        val detail = Robolectric.buildActivity(
            OrderRepayActivity::class.java,
            Intent().putExtra("orderNo", "B202405200002").putExtra("status", "1")
        ).setup().get()
        val first = apply("B202405200002", "1")
        val activity = apply("B202405200002", "1")
        val submit = activity.mBinding.btnSubmit
        assertFalse(submit.isEnabled)
        (activity.mBinding.rgReason.getChildAt(2) as RadioButton).performClick()
        assertFalse(submit.isEnabled)
        // A description of spaces only counts as empty.
        activity.mBinding.etDesc.setText("   ")
        assertFalse(submit.isEnabled)
        // Inner and outer spaces are expected to be stripped before sending, so " 账号 无法登录 " is
        // stored as "账号无法登录".
        activity.mBinding.etDesc.setText(" 账号 无法登录 ")
        assertTrue(submit.isEnabled)
        submit.tap()
        waitUntil { activity.isFinishing }

        val order = server.orders().order("B202405200002")
        assertEquals("3", order.status)
        // Child index 2 of rgReason is expected to arrive on the server as refund_type 3.
        assertEquals(3, order.refund_type)
        assertEquals("账号无法登录", order.refund_desc)
        // Exactly one event must be posted: refresh_list carrying the status "1" the form was
        // opened with.
        assertEquals(listOf(EventBean("refresh_list", "1")), events)
        assertTrue(first.isFinishing)
        assertFalse(detail.isFinishing)
    }
}
