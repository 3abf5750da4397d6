package org.vd.dragon.login

import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.vd.base.lib.language
import org.vd.dragon.R
import org.vd.dragon.StandIn
import org.vd.dragon.register
import org.vd.dragon.config.UserConfig
import org.vd.dragon.mine.SetFragment
import org.vd.dragon.router.NavRouter
import org.vd.dragon.startApp
import org.vd.dragon.waitFor

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    companion object {
        private lateinit var inviteCode: String

        @BeforeClass
        @JvmStatic
        fun accounts() {
            StandIn.server.setNotice(false, "", "")
            val token = register("inviter01")
            inviteCode = OkHttpClient().newCall(
                Request.Builder().url(StandIn.server.baseUrl() + "miniapi/user/invite/fetch?token=$token").build()
            ).execute().use {
                JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data")
                    .getAsJsonArray("codes")[0].asJsonObject.get("code").asString
            }
            register("changer01")
            register("forgetful")
        }
    }

    private val NavHostFragment.current: Fragment get() = childFragmentManager.primaryNavigationFragment!!

    private inline fun <reified T : Fragment> NavHostFragment.reach(): T {
        waitFor { current is T }
        return current as T
    }

    private fun NavHostFragment.logIn(account: String, password: String) {
        if (current !is LoginFragment) NavRouter.User.login(current)
        val login = reach<LoginFragment>()
        login.binding.etAccount.setText(account)
        login.binding.etPwd.setText(password)
        login.binding.tvCheckAgree.performClick()
        login.binding.btnLogin.performClick()
        waitFor { UserConfig.isUserLogin() && navController.currentDestination?.id == R.id.home }
    }

    private fun NavHostFragment.logOut() {
        NavRouter.About.set(current)
        reach<SetFragment>().binding.tvExitLogin.performClick()
        waitFor { !UserConfig.isUserLogin() && UserConfig.getUserInfo()?.tourist == 1 && navController.currentDestination?.id == R.id.home }
    }

    @Test
    fun registersWithAnInviteCodeLogsOutAndLogsInByEmail() {
        val (_, host) = startApp()
        NavRouter.User.login(host.current)
        host.reach<LoginFragment>().binding.tvRegister.performClick()
        val register = host.reach<RegisterFragment>()
        register.binding.etAccount.setText("newdragon")
        register.binding.etPwd.setText("secret123")
        register.binding.etEmail.setText("newdragon@example.org")
        register.binding.etInvite.setText(inviteCode)
        register.binding.tvCheckAgree.performClick()
        register.binding.btnRegister.performClick()
        waitFor { UserConfig.isUserLogin() && UserConfig.getUserInfo()?.email == "newdragon@example.org" }
        assertEquals(R.id.home, host.navController.currentDestination?.id)

        host.logOut()
        host.logIn("newdragon@example.org", "secret123")
        waitFor { UserConfig.getUserInfo()?.email == "newdragon@example.org" }
    }

    @Test
    fun aTakenNameAndAnEmptyFieldShowTheirMessages() {
        val (_, host) = startApp()
        NavRouter.User.login(host.current)
        val login = host.reach<LoginFragment>()
        login.binding.btnLogin.performClick()
        assertEquals(language("请输入用户名"), ShadowToast.getTextOfLatestToast())

        login.binding.tvRegister.performClick()
        val register = host.reach<RegisterFragment>()
        register.binding.etAccount.setText("inviter01")
        register.binding.etPwd.setText("secret123")
        register.binding.tvCheckAgree.performClick()
        register.binding.btnRegister.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "This user name is taken" }
        assertTrue(host.current is RegisterFragment)
    }

    @Test
    fun theAgreementLinksOpenTheProtocolPages() {
        val (_, host) = startApp()
        NavRouter.User.login(host.current)
        val agree = host.reach<LoginFragment>().binding.tvCheckAgree
        val links = (agree.text as Spanned).getSpans(0, agree.text.length, ClickableSpan::class.java)
        val opened = links.map {
            it.onClick(agree)
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString
        }
        assertEquals(listOf("agreement", "privacy").map { StandIn.server.baseUrl() + "page/" + it }, opened)
    }

    @Test
    fun changesThePasswordFromSettingsAndLogsInWithTheNewOne() {
        val (_, host) = startApp()
        host.logIn("changer01", "secret123")
        NavRouter.About.set(host.current)
        host.reach<SetFragment>().binding.tvUpdatePwd.performClick()
        val change = host.reach<ChangePwdFragment>()
        change.binding.etPwd.setText("secret123")
        change.binding.etNewPwd.setText("changed123")
        change.binding.etConfirmPwd.setText("changed124")
        change.binding.btnResetPwd.performClick()
        assertEquals(language("两次密码输入不一致"), ShadowToast.getTextOfLatestToast())

        change.binding.etConfirmPwd.setText("changed123")
        change.binding.btnResetPwd.performClick()
        host.reach<SetFragment>()
        host.logOut()
        host.logIn("changer01", "changed123")
    }

    @Test
    fun resetsThePasswordWithTheEmailCode() {
        val (_, host) = startApp()
        NavRouter.User.login(host.current)
        host.reach<LoginFragment>().binding.tvForgetPwd.performClick()
        val forget = host.reach<ForgetFragment>()
        forget.binding.etEmail.setText("forgetful@example.org")
        forget.binding.tvGetVerifyCode.performClick()
        waitFor { Regex("\\d+s").matches(forget.binding.tvGetVerifyCode.text) }
        forget.binding.etEmailCode.setText(StandIn.server.lastEmailCode("forgetful@example.org"))
        forget.binding.etPwd.setText("renewed123")
        forget.binding.btnResetPwd.performClick()
        host.reach<LoginFragment>()
        host.logIn("forgetful", "renewed123")
    }
}
