/*
 * Walks the real-name form for a user who starts unverified on the stub backend. The local checks
 * run in order. An empty name shows its own toast, and then an empty ID number shows another;
 * neither sends a request. A 17-character number does reach the server, which replies with an
 * error toast while a loading dialog is up. An 18-character number verifies the user, stores the
 * name and closes the screen.
 */
package com.valneria.sell.activity.authentication

import android.widget.EditText
import com.valneria.sell.R
import com.valneria.testing.Backend
import com.valneria.testing.tap
import com.valneria.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AuthIssueActivityTest {
    /**
     * The server is created per test instance with idVerified = false, so every test starts with
     * an unverified user; stop() shuts it down afterwards.
     */
    private val server: StubServer = Backend.start(idVerified = false)

    @After
    fun stop() = server.stop()

    @Test
    fun blankFieldsRejectedServerErrorShownValidPairVerifies() {
        val activity = Robolectric.setupActivity(AuthIssueActivity::class.java)
        assertEquals("13800138000", activity.findViewById<EditText>(R.id.et_mobile).text.toString())
        val name = activity.findViewById<EditText>(R.id.et_name)
        val idCard = activity.findViewById<EditText>(R.id.et_id_card)
        val commit = activity.findViewById<android.view.View>(R.id.tv_commit_auth)

        commit.tap()
        assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast())
        name.setText("李四")
        commit.tap()
        assertEquals("请输入您的身份证号码", ShadowToast.getTextOfLatestToast())
        // verifyMode still being null shows that the two blank-field taps sent nothing to the
        // server.
        assertEquals(null, server.user(Backend.USER_ID).verifyMode)

        idCard.setText("11010519491231002")
        commit.tap()
        val loading = ShadowDialog.getLatestDialog()
        // The toast is read only after the loading dialog hides, so it is the server's reply and
        // not the earlier local message.
        waitUntil { !loading.isShowing }
        assertEquals("请输入18位身份证号码", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        idCard.setText("11010519491231002X")
        commit.tap()
        waitUntil { activity.isFinishing }
        assertTrue(server.user(Backend.USER_ID).idVerified)
        assertEquals("李四", server.user(Backend.USER_ID).realName)
    }
}
