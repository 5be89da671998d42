/*
 * Drives StepOptionsActivity under Robolectric against a StubServer, covering the commit button's
 * validation order and submitted payload, the time pickers, the bargain chooser, the notice and
 * agreement popups, the image grid and the similar-goods lookup. Each test builds a draft with
 * genshin() or peace() and passes it to open(). open() saves the draft to CacheManager, launches
 * the activity and waits until the view model's start-up values have all arrived. The companion's
 * helpers then act on that activity, and the shared controller always refers to the activity
 * opened last.
 */
package com.valneria.sell.activity.releaseCommodities.stepOptions

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cc.shinichi.library.ImagePreview
import com.google.gson.Gson
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.help.CacheManager
import com.valneria.base.help.router.RouterManager
import com.valneria.sell.R
import com.valneria.sell.activity.releaseCommodities.similar.SimilarGoodsActivity
import com.valneria.sell.activity.submitSuccess.SubmitSuccessActivity
import com.valneria.testing.Backend
import com.valneria.testing.Routes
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
import stubserver.StubServer

/** The listing form against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StepOptionsActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own server on the port
     * taken from base_url.
     */
    private val server: StubServer = Backend.start()

    /**
     * Stopping after each test frees that fixed port for the next test's server.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun commitRulesInOrderThenSubmit() {
        // The seed user's face flag is set on the server before the form loads, as in the other
        // submitting test.
        server.user(Backend.USER_ID).face = true
        val a = open(genshin())
        val b = a.mBinding
        // Returns the text of the most recent toast, so each assertion relies on that tap having
        // shown a new one.
        fun commit(): String? = b.tvCommit.tap().let { ShadowToast.getTextOfLatestToast() }

        // From here, each step fixes only what the previous toast rejected, so the sequence pins
        // the order in which the activity checks a commit.
        assertEquals("请先同意卖家出售协议", commit())
        b.ivSellAgreement.tap()
        assertEquals("请确定您的信息和图片填写完整", commit())
        // One picked image clears the image part of the completeness check.
        pick(a, "/sdcard/shot1.png")
        assertEquals("请输入游戏账号", commit())
        b.etGameAccount.setText("hero001")
        assertEquals("请输入游戏密码", commit())
        b.etGamePassword.setText("pw1")
        assertEquals("请输入确认游戏密码", commit())
        // A mismatched confirmation first, to reach the mismatch check before the passwords agree.
        b.etGamePasswordConfirm.setText("pw2")
        assertEquals("两次密码输入不一致，请重新输入", commit())
        b.etGamePasswordConfirm.setText("pw1")
        assertEquals("请输入商品发布价格", commit())
        b.etPrice.setText("100")
        // With a price of 100 the under-price text becomes 95.00; waiting lets that update land
        // before the next commit.
        waitUntil { b.tvUnderPriceText.text.toString() == "95.00" }
        assertEquals("请选择是否接受买家砍价", commit())
        bargain(a, "接受买家砍价")
        assertEquals("请输入最低接受砍价价格", commit())
        // Both 10 and the price 100 are rejected, so the floor must lie strictly between them; 50
        // below passes.
        for (floor in listOf("10", "100")) {
            b.etBargainPrice.setText(floor)
            assertEquals("请输入大于10且低于商品价格的砍价价格", commit())
        }
        b.etBargainPrice.setText("50")
        // Turning the reduce switch on brings the reduction fields into the checks: an empty day
        // and 366 fail, and 7 passes.
        b.ivReduceSwitch.tap()
        for (day in listOf("", "366")) {
            b.etReduceDay.setText(day)
            assertEquals("请输入大于0且不超过365的降价间隔天数", commit())
        }
        b.etReduceDay.setText("7")
        b.etReduceProportion.setText("0")
        // A proportion of 0 fails and 5 passes.
        assertEquals("请输入1-99的降价百分比", commit())
        b.etReduceProportion.setText("5")
        // A minimum that is empty, 0 or 100 fails, and 80 passes.
        for (min in listOf("", "0", "100")) {
            b.etReducePriceMin.setText(min)
            assertEquals("请输入大于0小于100的底价", commit())
        }
        b.etReducePriceMin.setText("80")
        // Every typed field now passes; only the required item 4111 in stepTwo still has nothing
        // selected, which genshin() leaves unselected by default.
        assertEquals("请确定您的信息和图片填写完整! \n * 为必填项", commit())

        (a.window.decorView.textViews("手机号").single().parent as View).tap()
        b.tvCommit.tap()
        // The submission answers on another thread, so the test polls until the server has
        // recorded it.
        waitUntil { server.listing.listings.isNotEmpty() }
        val sent = server.listing.listings.single()
        // Only selected values are sent, in template order: 4101's single value, 4102's
        // preselected 410202 and not its other two, and 411101.
        assertEquals(
            """[{"game_item_id":4101,"value_list":[{"item_value_id":410101,"value":"60"}]},""" +
                """{"game_item_id":4102,"value_list":[{"item_value_id":410202,"value":"纳西妲"}]},""" +
                """{"game_item_id":4111,"value_list":[{"item_value_id":411101,"value":"手机号"}]}]""",
            sent["itemList"].toString()
        )
        assertEquals("""["/sdcard/shot1.png"]""", sent["img_list"].toString())
        // bargain_price comes back as "50.0" although "50" was typed, because it is kept as a
        // float. The leisure times keep 18:00 and 24:00 since they were never picked.
        assertEquals(listOf("100", "50.0", "7", "5", "80", "18:00", "24:00", "hero001"), listOf(
            "price", "bargain_price", "reduction_day", "reduction_price_proportion", "reduction_price_min",
            "leisure_start_time", "leisure_end_time", "game_account"
        ).map { sent[it].asString })
        // A new listing ends on SubmitSuccessActivity.
        waitUntil { started().contains(SubmitSuccessActivity::class.java.name) }
        controller.pause()
        // After the pause, the cached draft equals an empty EditGoodsInfoBean, so a successful
        // submit leaves no draft behind.
        assertEquals(EditGoodsInfoBean(), CacheManager.getEditGoodsInfo())
    }

    @Test
    fun editGoesToMyIssuesAndPickedTimesSubmitted() {
        server.user(Backend.USER_ID).face = true
        // Registers the MY_ISSUE route so the edit flow's ARouter navigation resolves under the
        // JVM.
        Routes.allow(RouterManager.MY_ISSUE)
        // The valid draft passes every check once the agreement is ticked, leaving the picked
        // times as the only change.
        val a = open(genshin(valid = true), isEdit = true)
        a.mBinding.tvStartTime.tap()
        val rows = a.window.decorView.findViewById<LinearLayout>(R.id.ll_pop_list)
        // The start-time popup lists 25 entries.
        assertEquals(25, rows.childCount)
        a.window.decorView.textViews("09:00").single().tap()
        a.mBinding.tvEndTime.tap()
        a.window.decorView.textViews("20:00").single().tap()
        assertEquals("09:00" to "20:00", a.mBinding.tvStartTime.text.toString() to a.mBinding.tvEndTime.text.toString())

        a.mBinding.ivSellAgreement.tap()
        a.mBinding.tvCommit.tap()
        waitUntil { server.listing.listings.isNotEmpty() }
        val sent = server.listing.listings.single()
        assertEquals("09:00" to "20:00", sent["leisure_start_time"].asString to sent["leisure_end_time"].asString)
        // In edit mode the form routes to MY_ISSUE through ARouter rather than opening the success
        // screen.
        waitUntil { Routes.started().isNotEmpty() }
    }

    @Test
    fun bargainChoiceShowsOrHidesAndClearsFloor() {
        val b = open(genshin()).mBinding
        bargain(b.root.context as StepOptionsActivity, "接受买家砍价")
        assertEquals("接受买家砍价", b.bargainStatus.text.toString())
        assertTrue(b.bargainLayout.isShown)
        b.etBargainPrice.setText("30")
        // Switching to the other choice hides the floor field and clears the 30 entered above.
        bargain(b.root.context as StepOptionsActivity, "不接受买家砍价")
        assertEquals("不接受买家砍价", b.bargainStatus.text.toString())
        assertFalse(b.bargainLayout.isShown)
        assertEquals("", b.etBargainPrice.text.toString())
    }

    @Test
    fun noticeAndAgreementFromServerConfirmChecksAgreement() {
        val a = open(genshin())
        a.mBinding.tvNeedKnow.tap()
        // The notice text shown comes from the server's release notice.
        assertTrue(popupContent(a).contains("禁止发布盗号"))
        a.window.decorView.textViews("我知道了").single().tap()
        a.mBinding.tvAgreementContent.tap()
        assertTrue(a.hasText("《卖家出售协议》") && popupContent(a).contains("不得找回"))
        // Confirming the agreement popup ticks the agreement icon. The commit below therefore
        // stops at the completeness check, one step past the agreement.
        a.window.decorView.textViews("我已阅读并同意").single().tap()
        assertEquals(R.mipmap.ic_protection_check, shadowOf(a.mBinding.ivSellAgreement.drawable).createdFromResId)
        a.mBinding.tvCommit.tap()
        assertEquals("请确定您的信息和图片填写完整", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun imagesGoBeforeAddTileUpTo50PreviewAndRemove() {
        val a = open(genshin())
        // The adapter's list holds image paths, with the Boolean true standing for the add tile.
        val data = a.mBinding.imgRecycler.adapter!!.let { (it as com.valneria.base.adapter.ImageAdapter).data }
        assertEquals(listOf<Any>(true), data)
        // New paths go in before the tile, which stays last.
        pick(a, "/p/1.png", "/p/2.png")
        assertEquals(listOf<Any>("/p/1.png", "/p/2.png", true), data)
        // Tapping the image at position 1 opens the preview on that same image, which the index
        // check confirms.
        holderView(a, 1).tap()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("/p/2.png", ImagePreview.getInstance().let { it.imageList[it.index] })
        ShadowDialog.getLatestDialog().dismiss()
        holderView(a, 0).findViewById<View>(R.id.iv_img_close).tap()
        assertEquals(listOf<Any>("/p/2.png", true), data)

        // 49 more images make 50; at that count the add tile is dropped.
        pick(a, *Array(49) { "/q/$it.png" })
        assertEquals(50, data.size)
        assertFalse(data.contains(true))
        // Removing any image below the cap brings the tile back at the end.
        holderView(a, 0).findViewById<View>(R.id.iv_img_close).tap()
        assertEquals(true, data.last())
    }

    @Test
    fun similarGoodsFillEstimateAndMoreListsThem() {
        // rank 1 selects the second rank value, and the price stays null until typed.
        val a = open(peace(rank = 1, price = null))
        val b = a.mBinding
        b.etPrice.setText("450")
        b.etPrice.requestFocus()
        // Moving focus from the price field to the title field starts the similar-goods lookup.
        b.etTitle.requestFocus()
        waitUntil { b.similarResult.isShown }
        // Three matches average 400.00. Only two are shown in the container, so the More link
        // appears.
        assertEquals("依据您录入的账号信息在全平台找到3款属性接近商品，他们的均价为400.00", b.similarInfoText.text.toString())
        assertEquals(2, b.similarContainer.childCount)
        assertEquals("和平精英 王牌 满级账号", b.similarContainer.getChildAt(0).findViewById<TextView>(R.id.tv_similar_title).text.toString())
        assertTrue(b.tvMore.isShown)

        b.tvMore.tap()
        val intent = shadowOf(a).nextStartedActivity
        // More passes the ids of all three matches as a JSON array.
        assertEquals("""["4001","4002","4003"]""", intent.getStringExtra("ids"))
        // SimilarGoodsActivity is built from that intent to confirm it lists all three.
        val similar = Robolectric.buildActivity(SimilarGoodsActivity::class.java, intent).setup().get()
        settle { similar.mBinding.recyclerView.adapter!!.itemCount == 3 }
        settle { similar.hasText("和平精英 王牌 稀有载具") && similar.hasText("￥500.00") }

        val first = a.mViewModel.similarGoodsValue.value
        controller.pause().resume()
        // After a pause and resume the value is a new object, checked by identity, so the lookup
        // ran again. More still passes the same three ids.
        settle { a.mViewModel.similarGoodsValue.value !== first }
        b.tvMore.tap()
        assertEquals("""["4001","4002","4003"]""", shadowOf(a).nextStartedActivity.getStringExtra("ids"))
    }

    @Test
    fun noSimilarGoodsShowsEmptyText() {
        // This region and server yield no matches from the server.
        val b = open(peace(rank = 1, price = "200", region = 13, server = 1301)).mBinding
        waitUntil { b.similarNone.text.toString() == "平台暂无类似商品" }
        // With no matches, the loading area stays visible to hold the empty text, while the result
        // and tip areas stay hidden.
        assertTrue(b.similarLoading.isShown)
        assertFalse(b.similarResult.isShown)
        assertFalse(b.similarTip.isShown)
    }

    companion object {
        /**
         * Each open() call replaces this, so pause and resume act on the latest activity only.
         */
        lateinit var controller: ActivityController<StepOptionsActivity>

        /** Starts the form on [draft] and waits for its start requests. */
        fun open(draft: EditGoodsInfoBean, region: String = "官服", isEdit: Boolean = false): StepOptionsActivity {
            // The draft must be cached before launch, since the activity takes it from
            // CacheManager rather than from the intent.
            CacheManager.saveEditGoodsInfo(draft)
            val intent = Intent(RuntimeEnvironment.getApplication(), StepOptionsActivity::class.java)
                .putExtra("gameName", "游戏").putExtra("regionName", region)
                .putExtra("gameId", draft.game_id).putExtra("isEdit", isEdit)
            controller = Robolectric.buildActivity(StepOptionsActivity::class.java, intent).setup()
            val a = controller.get()
            // Polls until all seven start-up values are non-null, meaning every start request has
            // answered.
            settle {
                with(a.mViewModel) {
                    listOf(releaseNotice, saleAgreement, sincerityValue, reductionPriceConfigValue, faceConfigValue,
                        piattaformaConfigValue, userHeadInfoValue).all { it.value != null }
                }
            }
            return a
        }

        /** waitUntil, letting layout frames run too. */
        fun settle(done: () -> Boolean) = waitUntil { idle(20).let { done() } }

        /**
         * Drains the application's queue of started activities, so each call sees only starts
         * since the last drain.
         */
        fun started() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .map { it.component?.className }.toList()

        private fun popupContent(a: StepOptionsActivity) =
            a.window.decorView.findViewById<TextView>(R.id.tv_ios_content).text.toString()

        /**
         * last() is taken because the same words can also appear in the form's bargain status.
         */
        fun bargain(a: StepOptionsActivity, choice: String) {
            a.mBinding.bargainClickView.tap()
            a.window.decorView.textViews(choice).last().tap()
        }

        private fun holderView(a: StepOptionsActivity, position: Int): View {
            // Holders exist only after a layout pass, so this polls with settle until the position
            // is bound.
            settle { a.mBinding.imgRecycler.findViewHolderForAdapterPosition(position) != null }
            return a.mBinding.imgRecycler.findViewHolderForAdapterPosition(position)!!.itemView
        }

        /** Taps the "add" tile and hands [paths] back as the gallery's result. */
        fun pick(a: StepOptionsActivity, vararg paths: String) {
            // PictureSelector keeps its last click time in a static, while each test restarts the clock.
            DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000)
            // While fewer than 50 images are held, the last adapter position is the add tile.
            holderView(a, a.mBinding.imgRecycler.adapter!!.itemCount - 1).tap()
            // Hands the paths straight to the selector's result callback, as the gallery would on
            // finishing.
            SelectorProviders.getInstance().selectorConfig.onResultCallListener
                .onResult(ArrayList(paths.map { LocalMedia().apply { path = it } }))
        }

        private fun template(json: String) = Gson().fromJson(json, AddsGoodsInfoBean::class.java)

        /** Game 41: no camp; [valid] fills every field checkCommit asks for. */
        fun genshin(valid: Boolean = false) = EditGoodsInfoBean(
            game_id = "41", game_region_id = 21, game_server_id = 2101, is_face = 0,
            gameItemMap = template(
                """{"stepOne":[{"game_item_id":4101,"name":"冒险等级","mode":1,"is_required":1,"itemValueList":[{"item_value_id":410101,"value":"60"}]},
                {"game_item_id":4102,"name":"五星角色","mode":2,"is_multi_select":1,"itemValueList":[{"item_value_id":410201,"value":"雷电将军"},{"item_value_id":410202,"value":"纳西妲","selected":1},{"item_value_id":410203,"value":"钟离"}]}],
                "stepTwo":[{"game_item_id":4111,"name":"账号类型","mode":2,"is_required":1,"itemValueList":[{"item_value_id":411101,"value":"手机号","selected":${if (valid) 1 else 0}},{"item_value_id":411102,"value":"邮箱"}]}]}"""
            )
        ).apply {
            // These values, together with the 411101 selection, satisfy every check except the
            // agreement.
            if (valid) {
                imgList = mutableListOf("/sdcard/a.png")
                game_account = "acc1"
                game_password = "pw"
                game_password_confirm = "pw"
                price = "100"
                // 0f for bargain_price.
                bargain_price = 0f
            }
        }

        /** Game 36 (the camp item first), by default region 安卓QQ and camp role hp_r1; rank 0 钻石, 1 王牌. */
        fun peace(rank: Int, price: String?, region: Int = 11, server: Int = 0, camp: String? = "hp_r1") = EditGoodsInfoBean(
            game_id = "36", game_region_id = region, game_server_id = server, camp_card = camp, price = price,
            gameItemMap = template(
                """{"is_verify":1,"stepOne":[{"game_item_id":3601,"name":"营地ID","mode":1,"is_required":1,"itemValueList":[{"item_value_id":360101,"placeholder":"请输入营地ID"}]},
                {"game_item_id":3602,"name":"段位","mode":2,"is_required":1,"itemValueList":[{"item_value_id":360201,"value":"钻石","selected":${1 - rank}},{"item_value_id":360202,"value":"王牌","selected":$rank}]}],
                "stepTwo":[{"game_item_id":3611,"name":"防沉迷","mode":2,"is_required":1,"itemValueList":[{"item_value_id":361101,"value":"已成年"},{"item_value_id":361102,"value":"未成年"}]}]}"""
            )
        )
    }
}
