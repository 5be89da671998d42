/*
 * Drives StepServerSelectActivity against a StubServer for game 33. It checks how region and
 * server choices enable the next button, the draft the activity stores in CacheManager, and the
 * extras it passes to StepOptionsActivity. open() takes a goodsId: null starts a new listing and
 * "501" edits a saved one.
 */
package com.valneria.sell.activity.releaseCommodities.stepServer

import android.content.Intent
import android.view.View
import com.valneria.base.help.CacheManager
import com.valneria.sell.R
import com.valneria.sell.activity.releaseCommodities.stepOptions.StepOptionsActivity
import com.valneria.testing.Backend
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

@RunWith(RobolectricTestRunner::class)
class StepServerSelectActivityTest {
    private val server = Backend.start()

    @After
    fun stop() = server.stop()

    private fun open(goodsId: String?) = Robolectric.buildActivity(
        StepServerSelectActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), StepServerSelectActivity::class.java)
            .putExtra("gameId", "33").putExtra("gameName", "王者荣耀").putExtra("goodsId", goodsId)
    ).setup().get()

    private fun StepServerSelectActivity.item(text: String): View =
        window.decorView.textViews(text).single().parent as View

    @Test
    fun regionsServersAndNext() {
        val activity = open(null)
        val next = activity.findViewById<View>(R.id.tv_step_one)
        val servers = activity.findViewById<View>(R.id.cl_server)
        // Waits for both the region list and the item template that the activity caches in the
        // draft.
        waitUntil { activity.window.decorView.textViews("苹果QQ").isNotEmpty() && CacheManager.getEditGoodsInfo().gameItemMap != null }
        assertFalse(next.isEnabled)

        // A region without servers enables next at once and keeps the server panel hidden.
        activity.item("苹果QQ").tap()
        assertTrue(next.isEnabled)
        assertEquals(View.GONE, servers.visibility)

        // A region with servers shows the panel and disables next until a server is picked.
        activity.item("安卓QQ").tap()
        assertEquals(View.VISIBLE, servers.visibility)
        assertFalse(next.isEnabled)
        activity.item("安卓QQ2区").tap()
        // Selection is exclusive within the server list.
        assertTrue(next.isEnabled && activity.item("安卓QQ2区").isSelected && !activity.item("安卓QQ1区").isSelected)

        next.tap()
        val draft = CacheManager.getEditGoodsInfo()
        // A new listing has draft id 0, region 1 and server 102, and carries the five stepOne
        // items from the server.
        assertEquals(listOf("33", 1, 102, 0, 5), listOf(draft.game_id, draft.game_region_id, draft.game_server_id, draft.id, draft.gameItemMap!!.stepOne!!.size))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StepOptionsActivity::class.java.name, started.component!!.className)
        assertEquals(listOf("王者荣耀", "安卓QQ", "安卓QQ2区", "33", false), started.extras!!.run {
            listOf(getString("gameName"), getString("regionName"), getString("serverName"), getString("gameId"), getBoolean("isEdit"))
        })
    }

    @Test
    fun editingRestoresTheSavedDraft() {
        val activity = open("501")
        // When editing, the test waits for the saved server to show and for the saved title to
        // reach the cached draft.
        waitUntil { activity.window.decorView.textViews("安卓微信2区").isNotEmpty() && CacheManager.getEditGoodsInfo().goods_title != null }
        assertTrue(activity.item("安卓微信").isSelected && activity.item("安卓微信2区").isSelected)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_server).visibility)

        activity.findViewById<View>(R.id.tv_step_one).tap()
        val draft = CacheManager.getEditGoodsInfo()
        assertEquals(listOf(501, 2, 202, "V8满英雄"), listOf(draft.id, draft.game_region_id, draft.game_server_id, draft.goods_title))
        val stepOne = draft.gameItemMap!!.stepOne!!
        assertEquals("12345678", stepOne[0].itemValueList!![0].value)
        // The saved choice restores the third value as selected.
        assertEquals(listOf(0, 0, 1), stepOne[1].itemValueList!!.map { it.selected })
        val extras = shadowOf(activity).nextStartedActivity.extras!!
        // isEdit is true whenever a goodsId was given.
        assertEquals(listOf("安卓微信", "安卓微信2区", true), listOf(extras.getString("regionName"), extras.getString("serverName"), extras.getBoolean("isEdit")))
    }
}
