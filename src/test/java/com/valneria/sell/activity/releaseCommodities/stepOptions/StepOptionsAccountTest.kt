/*
 * Runs the listing form in StepOptionsActivity against the stub backend. It reuses the open,
 * settle, started and controller helpers and the game drafts from StepOptionsActivityTest's
 * companion, plus a local kings() draft. qqLogin() taps the check-login button, waits for a
 * QqLoginDialog and feeds it tokens; a 安卓微信 region checks through CheckAccountActivity instead and
 * reports back to the open form. After a check the roles appear as chips. Choosing one sets
 * campId, and changing the server from the chip dialog resets the chips. What happens on submit
 * depends on the seller's verification state and on whether the server reports face verification
 * done.
 */
package com.valneria.sell.activity.releaseCommodities.stepOptions

import android.view.View
import com.google.gson.Gson
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.esion.ESignWebViewActivity
import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.sell.activity.authentication.AuthIssueActivity
import com.valneria.sell.activity.releaseCommodities.check.CheckAccountActivity
import com.valneria.sell.activity.releaseCommodities.stepOptions.StepOptionsActivityTest.Companion.controller
import com.valneria.sell.activity.releaseCommodities.stepOptions.StepOptionsActivityTest.Companion.genshin
import com.valneria.sell.activity.releaseCommodities.stepOptions.StepOptionsActivityTest.Companion.open
import com.valneria.sell.activity.releaseCommodities.stepOptions.StepOptionsActivityTest.Companion.peace
import com.valneria.sell.activity.releaseCommodities.stepOptions.StepOptionsActivityTest.Companion.settle
import com.valneria.sell.activity.releaseCommodities.stepOptions.StepOptionsActivityTest.Companion.started
import com.valneria.sell.activity.submitSuccess.SubmitSuccessActivity
import com.valneria.testing.Backend
import com.valneria.testing.hasText
import com.valneria.testing.tap
import com.valneria.testing.textViews
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import thirdparty.common.dialog.qq.QqLoginDialog
import thirdparty.common.wechat.WxQrLogin

/** Account check, camp roles, real-name and face steps of the listing form. */
@RunWith(RobolectricTestRunner::class)
class StepOptionsAccountTest {
    /**
     * This is a var so a test can stop the server and start a new one after a failed submit.
     * stop() shuts down whichever server is current.
     */
    private var server: StubServer = Backend.start()

    @After
    fun stop() = server.stop()

    /**
     * These tokens pass the check. Replacing access_token with "stale" makes the backend reject
     * the login.
     */
    private val qqTokens = mapOf("access_token" to "qq_at_91c2", "pay_token" to "pt", "openid" to "qq_openid_7f3a")

    private fun StepOptionsActivity.qqLogin(tokens: Map<String, Any?>): QqLoginDialog {
        mBinding.tvCheckLogin.tap()
        // settle runs until the newest dialog is a QqLoginDialog, and only then is the dialog cast
        // and given the tokens.
        settle { ShadowDialog.getLatestDialog() is QqLoginDialog }
        return (ShadowDialog.getLatestDialog() as QqLoginDialog).also { it.login(tokens) }
    }

    private fun StepOptionsActivity.status() = mBinding.campStatusText.text.toString()

    /**
     * Role views are listed in container order, so tests can compare isSelected by position.
     */
    private fun StepOptionsActivity.chips() =
        (0 until mBinding.roleItemContainer.childCount).map { mBinding.roleItemContainer.getChildAt(it) }

    @Test
    fun qqLoginChecksHpAccountShowsRolesAndRejectedLoginResets() {
        val a = open(peace(rank = 1, price = null, camp = null), region = "安卓QQ")
        val dialog = a.qqLogin(qqTokens)
        // The login URL carries type=qq and the listing's goods_id 5001 on the /qrlogin/hp path.
        assertTrue(dialog.url!!.endsWith("/qrlogin/hp?type=qq&goods_id=5001"))
        settle { a.status() == "验证成功" }
        assertEquals("qq_58213377", a.mBinding.campInput.text.toString())
        // Two roles come back and neither is chosen by itself.
        assertEquals(listOf(false, false), a.chips().map { it.isSelected })

        // A second login with a rejected token resets the check. The status goes back to 账号未登录,
        // the roles are hidden, the camp input is cleared and a toast asks for a new login.
        a.qqLogin(qqTokens + ("access_token" to "stale"))
        settle { a.status() == "账号未登录" }
        assertEquals("登录授权已失效，请重新登录", ShadowToast.getTextOfLatestToast())
        assertFalse(a.mBinding.roleLayout.isShown)
        assertEquals("", a.mBinding.campInput.text.toString())
    }

    @Test
    fun kingsGameUsesWzCheckAndChoosesItsSingleRole() {
        val a = open(kings(), region = "安卓QQ")
        // Game 33 uses the /qrlogin/wz path instead of /qrlogin/hp.
        assertTrue(a.qqLogin(qqTokens).url!!.contains("/qrlogin/wz?"))
        settle { a.status() == "验证成功" }
        // With a single role, that role is selected by itself and campId becomes wz_r1.
        assertEquals(listOf(true), a.chips().map { it.isSelected })
        assertEquals("wz_r1", a.campId)
    }

    @Test
    fun weChatCheckRunsInCheckAccountActivityAndReportsOverEventBus() {
        val a = open(peace(rank = 1, price = null, camp = null), region = "安卓微信")
        a.mBinding.tvCheckLogin.tap()
        // A 安卓微信 region starts CheckAccountActivity instead of showing a dialog. The test builds
        // that activity from the captured intent to finish the login there.
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(CheckAccountActivity::class.java.name, intent.component!!.className)
        val check = Robolectric.buildActivity(CheckAccountActivity::class.java, intent).setup().get()
        settle { WxQrLogin.url != null }
        assertTrue(WxQrLogin.url!!.endsWith("/qrlogin/hp?type=wx&goods_id=5001"))
        WxQrLogin.complete(mapOf("access_token" to "wx_at_44e1", "openid" to "wx_openid_2b9d"))
        // Once CheckAccountActivity closes, the form shows the result: status, camp input and its
        // single role selected.
        settle { check.isFinishing }
        assertEquals("验证成功", a.status())
        assertEquals("wx_60218841", a.mBinding.campInput.text.toString())
        assertEquals(listOf(true), a.chips().map { it.isSelected })
    }

    @Test
    fun rolesChooseOneOrChangeServerWhichResetsThem() {
        val a = open(peace(rank = 1, price = null, camp = null), region = "安卓QQ")
        a.qqLogin(qqTokens)
        settle { a.chips().size == 2 }
        // With nothing chosen yet, tapping a chip selects it at once.
        a.chips()[0].tap()
        assertEquals(listOf(true, false), a.chips().map { it.isSelected })
        assertEquals("hp_r1", a.campId)

        // Tapping a different chip while one is chosen opens a dialog. 修改已选区服 there leads to
        // region and server selection instead of changing the role.
        a.chips()[1].tap()
        ShadowDialog.getLatestDialog().window!!.decorView.textViews("修改已选区服").single().tap()
        settle { a.hasText("请选择大区") }
        // last() is used because more than one view shows 苹果QQ at this point.
        a.window.decorView.textViews("苹果QQ").last().tap()
        a.window.decorView.textViews("苹果QQ1区").single().tap()
        assertEquals("游戏-苹果QQ-苹果QQ1区", a.mBinding.serverText.text.toString())
        // The server change clears both the chip selection and campId. After it, a chip tap
        // selects directly.
        assertEquals(listOf(false, false), a.chips().map { it.isSelected })
        assertEquals(null, a.campId)
        a.chips()[1].tap()
        assertEquals("hp_r2", a.campId)
        // After pause, the cached draft must hold region 13 and server 1301 from the new choice.
        controller.pause()
        assertEquals(13 to 1301, CacheManager.getEditGoodsInfo().let { it.game_region_id to it.game_server_id })
    }

    @Test
    fun serverChangeChoosesTheSingleRoleAndKeepsTheNewServer() {
        // Starts from region 3, server 0 under 苹果QQ.
        val a = open(kings().apply { game_region_id = 3; game_server_id = 0 }, region = "苹果QQ")
        a.qqLogin(qqTokens)
        settle { a.status() == "验证成功" }
        // From this starting server the single role comes back unselected, and tapping it opens
        // the change-server dialog.
        assertEquals(listOf(false), a.chips().map { it.isSelected })
        a.chips()[0].tap()
        ShadowDialog.getLatestDialog().window!!.decorView.textViews("修改已选区服").single().tap()
        settle { a.hasText("请选择大区") }
        a.window.decorView.textViews("安卓QQ").last().tap()
        a.window.decorView.textViews("安卓QQ1区").last().tap()
        // Switching to 安卓QQ1区 selects the single role by itself, sets campId to wz_r1 and caches
        // region 1, server 101.
        assertEquals(listOf(true), a.chips().map { it.isSelected })
        assertEquals("wz_r1", a.campId)
        assertEquals(1 to 101, CacheManager.getEditGoodsInfo().let { it.game_region_id to it.game_server_id })
    }

    @Test
    fun unverifiedSellerGetsRealNameDialog() {
        // The local verify flag "0" makes the form treat the seller as not real-name verified.
        UserManager.storeIdVerify("0")
        val a = open(genshin(valid = true))
        a.mBinding.ivSellAgreement.tap()
        a.mBinding.tvCommit.tap()
        val dialog = ShadowDialog.getLatestDialog()
        // The real-name dialog cannot be cancelled. 去认证 opens AuthIssueActivity, and no listing is
        // created.
        assertFalse(shadowOf(dialog).isCancelable)
        assertTrue(dialog.window!!.decorView.textViews("实名认证").isNotEmpty())
        dialog.window!!.decorView.textViews("去认证").single().tap()
        assertEquals(AuthIssueActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(server.listing.listings.isEmpty())
    }

    @Test
    fun faceReminderLaterSubmitsAtOnce() {
        val a = open(genshin(valid = true))
        a.mBinding.ivSellAgreement.tap()
        a.mBinding.tvCommit.tap()
        // 暂不认证 on the face reminder submits at once, creating one listing and starting
        // SubmitSuccessActivity.
        a.window.decorView.textViews("暂不认证").single().tap()
        settle { server.listing.listings.size == 1 }
        settle { started().contains(SubmitSuccessActivity::class.java.name) }
    }

    @Test
    fun faceVerifyOpensESignAndSubmitsOnceServerSaysDone() {
        // The server user is set ID-verified with a name and number before the form opens.
        server.user(Backend.USER_ID).apply {
            idVerified = true
            realName = "张三"
            idCard = "11010519491231002X"
        }
        val a = open(genshin(valid = true))
        a.mBinding.ivSellAgreement.tap()
        a.mBinding.tvCommit.tap()
        a.window.decorView.textViews("前往认证").single().tap()
        settle { shadowOf(a).peekNextStartedActivity() != null }
        val page = shadowOf(a).nextStartedActivity
        assertEquals(ESignWebViewActivity::class.java.name, page.component!!.className)
        // 前往认证 opens ESignWebViewActivity on the face-flow URL.
        assertTrue(page.getStringExtra("url")!!.endsWith("/esign/face?flow=1"))
        // The face flag is still false on the server after 1.5 s, so nothing has been submitted.
        Thread.sleep(1500)
        settle { true }
        assertTrue(server.listing.listings.isEmpty())

        // Committing again and choosing 前往认证 starts the verification page a second time.
        a.mBinding.tvCommit.tap()
        a.window.decorView.textViews("前往认证").last().tap()
        settle { shadowOf(a).nextStartedActivity != null }

        // Once the server reports face done, the waiting submit goes through: one listing and
        // SubmitSuccessActivity.
        server.user(Backend.USER_ID).face = true
        settle { server.listing.listings.size == 1 }
        settle { started().contains(SubmitSuccessActivity::class.java.name) }
        // polls counts userHeadInfoValue updates. It is reset after a 1.2 s grace period, and no
        // update may come in the next 2.5 s, so polling must stop once the listing is submitted.
        var polls = 0
        a.mViewModel.userHeadInfoValue.observeForever { polls++ }
        fun pass(ms: Long) = (System.currentTimeMillis() + ms).let { end -> settle { System.currentTimeMillis() > end } }
        pass(1200)
        polls = 0
        pass(2500)
        assertEquals(0, polls)
    }

    @Test
    fun campItemFoundByNameAndSentOnceAfterAFailedSubmit() {
        server.user(Backend.USER_ID).face = true
        val a = open(peace(rank = 1, price = "100").apply {
            // Reversing stepOne moves the item named 营地ID away from its usual index; the camp row
            // must still show that name.
            gameItemMap!!.stepOne!!.reverse()
            gameItemMap!!.stepOne!![1].itemValueList!![0].value = "qq_58213377"
            gameItemMap!!.stepTwo!![0].itemValueList!![0].selected = 1
            imgList = mutableListOf("/sdcard/a.png")
            game_account = "acc1"
            game_password = "pw"
            game_password_confirm = "pw"
            bargain_price = 0f
        }, region = "安卓QQ")
        assertEquals("营地ID", a.mBinding.campNameText.text.toString())
        a.mBinding.ivSellAgreement.tap()
        // With the server stopped, the first submit ends in a request error; the restarted server
        // then receives the second submit.
        server.stop()
        a.mBinding.tvCommit.tap()
        settle { a.mViewModel.requestErrorValue.value != null }
        server = Backend.start()
        a.mBinding.tvCommit.tap()
        settle { server.listing.listings.size == 1 }
        val items = server.listing.listings.single()["itemList"].asJsonArray
        // Item 3601 must appear exactly once in the submitted itemList, even after the failed
        // attempt.
        assertEquals(1, items.count { it.asJsonObject["game_item_id"].asInt == 3601 })
    }

    /** Game 33: the camp item named 营地ID, region 安卓QQ server 安卓QQ1区. */
    private fun kings() = EditGoodsInfoBean(
        game_id = "33", game_region_id = 1, game_server_id = 101,
        gameItemMap = Gson().fromJson(
            """{"is_verify":1,"stepOne":[{"game_item_id":3301,"name":"营地ID","mode":1,"is_required":1,"itemValueList":[{"item_value_id":330101}]},
            {"game_item_id":3302,"name":"贵族等级","mode":2,"is_required":1,"itemValueList":[{"item_value_id":330202,"value":"V5-V7","selected":1}]}]}""",
            AddsGoodsInfoBean::class.java
        )
    )
}
