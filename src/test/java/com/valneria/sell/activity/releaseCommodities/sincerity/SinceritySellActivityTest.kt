/*
 * Walks SinceritySellActivity with no backend: a banner of four items, a choice of price tiers,
 * the pay sheet and the example page. Picking tier two must deselect tier one. Paying with 支付宝 at
 * ¥30.0 closes the sheet and shows a 服务暂未开启 dialog instead. tv_explain starts
 * SincerityExampleActivity, which the test then builds from the captured intent.
 */
package com.valneria.sell.activity.releaseCommodities.sincerity

import android.widget.LinearLayout
import com.valneria.sell.R
import com.valneria.testing.hasText
import com.valneria.testing.tap
import com.valneria.testing.textViews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SinceritySellActivityTest {

    @Test
    fun tiersPayPopAndExample() {
        val activity = Robolectric.setupActivity(SinceritySellActivity::class.java)
        val banner = activity.findViewById<LinearLayout>(R.id.ll_banner_container)
        assertEquals(4, banner.childCount)
        assertTrue(activity.hasText("市场波动推送"))

        val one = activity.findViewById<android.view.View>(R.id.tv_price_one)
        val two = activity.findViewById<android.view.View>(R.id.tv_price_two)
        assertTrue(one.isSelected)
        two.tap()
        assertTrue(two.isSelected && !one.isSelected)

        activity.findViewById<android.view.View>(R.id.tv_pay).tap()
        assertTrue(activity.hasText("¥30.0"))
        activity.window.decorView.textViews("支付宝").single().tap()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && dialog.window!!.decorView.textViews("服务暂未开启").isNotEmpty())
        assertTrue(!activity.hasText("¥30.0"))

        activity.findViewById<android.view.View>(R.id.tv_explain).tap()
        // nextStartedActivity hands back the intent the screen tried to start. Building the
        // example from it checks that the page opens with that very intent.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SincerityExampleActivity::class.java.name, intent.component!!.className)
        val example = Robolectric.buildActivity(SincerityExampleActivity::class.java, intent).setup().get()
        assertTrue(example.hasText("诚心卖服务示例"))
    }
}
