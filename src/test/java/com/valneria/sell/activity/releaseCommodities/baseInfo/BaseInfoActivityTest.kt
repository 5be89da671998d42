/*
 * Tests the first listing step, BaseInfoActivity, whose rows come from the edit draft cached in
 * CacheManager. Before each test, draft() fetches game 33's item template from the stub backend
 * with a blocking call and saves it as the draft, so the screen shows a known list of five items.
 * The tests check the progress text of filled items, row labels, the explain image and the option
 * popups. They also check that both save and back write edits to the cache, so a reopened screen
 * reads them.
 */
package com.valneria.sell.activity.releaseCommodities.baseInfo

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.help.CacheManager
import com.valneria.base.http.DataRepository
import com.valneria.sell.R
import com.valneria.testing.Backend
import com.valneria.testing.tap
import com.valneria.testing.textViews
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class BaseInfoActivityTest {
    /**
     * The server starts when the test object is built, so it is already running when draft() asks
     * DataRepository for the template.
     */
    private val server = Backend.start()

    @Before
    fun draft() {
        val template = runBlocking { DataRepository().getAddsGoodsInfo("33") }.data
        CacheManager.saveEditGoodsInfo(EditGoodsInfoBean(game_id = "33", gameItemMap = template))
    }

    @After
    fun stop() = server.stop()

    private fun BaseInfoActivity.row(position: Int): View =
        findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(position)!!.itemView

    private fun BaseInfoActivity.progress() = findViewById<TextView>(R.id.progress_text).text.toString()

    /** Opens row [position]'s options popup, taps [values] in it and closes it with 确定. */
    private fun BaseInfoActivity.pick(position: Int, vararg values: String) {
        row(position).tap()
        // The popup is taken as the last child of the content frame, which holds as long as it was
        // the most recently added view.
        val popup = findViewById<ViewGroup>(android.R.id.content).run { getChildAt(childCount - 1) }
        // Taps the parent of each matching text, which is the clickable option cell. single()
        // fails if the text is missing or appears twice in the popup.
        values.forEach { (popup.textViews(it).single().parent as View).tap() }
        popup.textViews("确定").single().tap()
    }

    /**
     * Reads the saved selected flags of item position straight from the cache, one value per
     * option in stored order.
     */
    private fun selected(position: Int) =
        CacheManager.getEditGoodsInfo().gameItemMap!!.stepOne!![position].itemValueList!!.map { it.selected }

    @Test
    fun rowsProgressOptionsAndSave() {
        val activity = Robolectric.setupActivity(BaseInfoActivity::class.java)
        // Progress reads filled items over item count; nothing is filled in a fresh draft, so it
        // shows 0/5.
        assertEquals("0/5", activity.progress())
        // The 营地ID row is labelled *营地ID, and no view shows the bare name.
        assertTrue(activity.window.decorView.textViews("营地ID").isEmpty() && activity.hasRow("*营地ID"))
        assertTrue(activity.findViewById<TextView>(R.id.tv_content).text.startsWith("温馨提示：皮肤类型、备注您可选择填写"))
        // Only row 3 shows an explain link. Tapping it opens an image, and tapping the image
        // removes it again.
        assertEquals(View.VISIBLE, activity.row(3).findViewById<View>(R.id.tv_explain).visibility)
        assertEquals(View.GONE, activity.row(1).findViewById<View>(R.id.tv_explain).visibility)
        activity.row(3).findViewById<View>(R.id.tv_explain).tap()
        activity.findViewById<ImageView>(R.id.iv_image).tap()
        assertTrue(activity.findViewById<View>(R.id.iv_image) == null)

        // The space is dropped on save: "1234 5678" is stored as 12345678.
        activity.row(0).findViewById<EditText>(R.id.et_value).setText("1234 5678")
        assertEquals("1/5", activity.progress())

        // Single choice: after V5-V7 and then V8-V10 twice, only the third option is selected, so
        // a repeated tap does not clear it.
        activity.pick(1, "V5-V7", "V8-V10", "V8-V10")
        assertEquals(listOf(0, 0, 1), selected(1))
        assertEquals("2/5", activity.progress())
        assertTrue(activity.row(1).textViews("V8-V10").single().let { (it.parent as View).isSelected })

        (activity.row(3).textViews("传说").single().parent as View).tap()
        assertEquals("3/5", activity.progress())
        // Row 3 takes several choices. 限定 and 史诗 are turned on, the second 史诗 tap turns it off,
        // and the earlier 传说 stays on. That gives 1,0,1 with progress unchanged.
        activity.pick(3, "限定", "史诗", "史诗")
        assertEquals(listOf(1, 0, 1), selected(3))
        assertEquals("3/5", activity.progress())

        activity.findViewById<View>(R.id.save_button).tap()
        assertTrue(activity.isFinishing)
        assertEquals("12345678", CacheManager.getEditGoodsInfo().gameItemMap!!.stepOne!![0].itemValueList!![0].value)

        // A fresh screen reads the saved draft and starts at 3/5. Filling row 2 gives 4/5, and
        // leaving with back also saves it.
        val again = Robolectric.setupActivity(BaseInfoActivity::class.java)
        assertEquals("3/5", again.progress())
        again.row(2).findViewById<EditText>(R.id.et_value).setText("110")
        assertEquals("4/5", again.progress())
        again.onBackPressed()
        assertTrue(again.isFinishing)
        assertEquals("110", CacheManager.getEditGoodsInfo().gameItemMap!!.stepOne!![2].itemValueList!![0].value)
    }

    @Test
    fun emptyListShowsNoProgress() {
        // With an empty stepOne list, progress reads 0/0.
        CacheManager.saveEditGoodsInfo(CacheManager.getEditGoodsInfo().apply { gameItemMap!!.stepOne = mutableListOf() })
        assertEquals("0/0", Robolectric.setupActivity(BaseInfoActivity::class.java).progress())
    }

    private fun BaseInfoActivity.hasRow(name: String) = window.decorView.textViews(name).isNotEmpty()
}
