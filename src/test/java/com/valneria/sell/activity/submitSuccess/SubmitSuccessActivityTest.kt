/*
 * Checks that SubmitSuccessActivity ignores back and that its three buttons route through ARouter
 * to MAIN or MY_ISSUE with a tab extra, with only the last one finishing the screen.
 */
package com.valneria.sell.activity.submitSuccess

import com.valneria.base.help.router.RouterManager
import com.valneria.sell.R
import com.valneria.testing.Routes
import com.valneria.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubmitSuccessActivityTest {

    @Test
    fun backIsBlockedAndButtonsRoute() {
        Routes.allow(RouterManager.MAIN, RouterManager.MY_ISSUE)
        val activity = Robolectric.setupActivity(SubmitSuccessActivity::class.java)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        activity.findViewById<android.view.View>(R.id.tv_continue).tap()
        activity.findViewById<android.view.View>(R.id.tv_back_home).tap()
        val mains = Routes.started()
        // In tap order, continue opens tab 1 and back-home opens tab 0, and the screen stays open
        // after both.
        assertEquals(listOf(1, 0), mains.map { it.getIntExtra("tab", -1) })
        assertFalse(activity.isFinishing)

        activity.findViewById<android.view.View>(R.id.tv_look).tap()
        val issue = Routes.started().single()
        assertEquals(0, issue.getIntExtra("tab", -1))
        // Opening MY_ISSUE on tab 0 also finishes the screen.
        assertTrue(activity.isFinishing)
    }
}
