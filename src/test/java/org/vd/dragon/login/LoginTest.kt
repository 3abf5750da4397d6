/*
 * Drives the login screen and the SimHttp client against StandIn.server under Robolectric. The
 * class-wide setup registers the dragonfan account with a direct OkHttp form post, and the login
 * test relies on that account. The first test takes the login screen through a missing agreement
 * tick, a refused password and an accepted one. The second checks how SimHttp encodes a form body
 * and a JSON body.
 */
package org.vd.dragon.login

import com.aldavio.net.okhttp.SimHttp
import com.aldavio.net.okhttp.json
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import okio.Buffer
import org.robolectric.shadows.ShadowToast
import org.vd.dragon.R
import org.vd.dragon.StandIn
import org.vd.dragon.config.UserConfig
import org.vd.dragon.register
import org.vd.dragon.router.NavRouter
import org.vd.dragon.startApp
import org.vd.dragon.waitFor

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun account() {
            StandIn.server.setNotice(false, "", "")
            val form = FormBody.Builder().add("username", "dragonfan").add("password", "secret123")
                .add("email", "fan@example.org").add("invite_code", "").build()
            // The response is closed unread and its status is never checked, so a name that is
            // already taken does not stop the class.
            OkHttpClient().newCall(Request.Builder().url(StandIn.server.baseUrl() + "miniapi/passport/auth/register").post(form).build())
                .execute().close()
        }
    }


    @Test
    fun logsInByNameAfterTheAgreementIsTickedAndShowsTheServersRefusal() {
        val (_, host) = startApp()
        NavRouter.User.login(host.childFragmentManager.primaryNavigationFragment!!)
        waitFor { host.childFragmentManager.primaryNavigationFragment is LoginFragment }
        val login = host.childFragmentManager.primaryNavigationFragment as LoginFragment
        login.binding.etAccount.setText("dragonfan")
        login.binding.etPwd.setText("wrong-pass")
        login.binding.btnLogin.performClick()
        // The agreement is checked before anything is sent, so the toast is there at once and no
        // wait is needed.
        assertEquals("Please read and check the agreement", ShadowToast.getTextOfLatestToast())

        login.binding.tvCheckAgree.performClick()
        login.binding.btnLogin.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Wrong password" }
        // A refused password leaves the user logged out.
        assertFalse(UserConfig.isUserLogin())

        login.binding.etPwd.setText("secret123")
        login.binding.btnLogin.performClick()
        // Waiting on the email as well as the login flag means the user info from the server has
        // been stored.
        waitFor { UserConfig.isUserLogin() && UserConfig.getUserInfo()?.email == "fan@example.org" }
        assertEquals(R.id.home, host.navController.currentDestination?.id)
    }

    @Test
    fun simHttpPostsFormValuesEncodedAndJsonBodiesAsJson() = runBlocking {
        // The password holds &, a space, + and é, all of which form encoding must escape. A code
        // of 200 below shows they reached the server intact.
        register("simhttpfan", password = "pass&w d+é")
        val login = StandIn.server.baseUrl() + "miniapi/passport/auth/login"
        val form = SimHttp.post(login) { put("username", "simhttpfan"); put("password", "pass&w d+é") }
        assertEquals(200, JsonParser.parseString(form.json()).asJsonObject["code"].asInt)
        val json = SimHttp.post(login) { contentType(JSON); put("username", "simhttpfan") }
        // The request body is written into an okio Buffer so the exact bytes sent can be read:
        // only the one field, as JSON.
        assertEquals("{\"username\":\"simhttpfan\"}", Buffer().also { json.request.body!!.writeTo(it) }.readUtf8())
    }
}
