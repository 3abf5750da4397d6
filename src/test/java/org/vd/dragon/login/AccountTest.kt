/*
 * Checks the account flows through the app's screens against StandIn.server: registering with an
 * invite code, logging out and in, the login and register errors, the agreement links, changing a
 * password from settings and resetting one with an emailed code. Accounts are registered once
 * before the tests, each flow uses its own account so a changed password does not reach another
 * test, and signIn from the shared helpers completes each flow by logging in again. logOut goes
 * through settings and waits until the app is back at home as a tourist.
 */
package org.vd.dragon.login

import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.navigation.fragment.NavHostFragment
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
import org.vd.dragon.current
import org.vd.dragon.inviteCode
import org.vd.dragon.reach
import org.vd.dragon.register
import org.vd.dragon.signIn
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
            // Gives the server the same notice setting for all tests. inviter01 supplies the
            // invite code and the name that is already taken, changer01 the password change, and
            // forgetful the reset.
            StandIn.server.setNotice(false, "", "")
            val token = register("inviter01")
            inviteCode = inviteCode(token)
            register("changer01")
            register("forgetful")
        }
    }

    private fun NavHostFragment.logOut() {
        NavRouter.About.set(current)
        reach<SetFragment>().binding.tvExitLogin.performClick()
        // Logging out leaves a tourist user (tourist == 1), not no user, and returns navigation to
        // the home destination.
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
        // The agreement box is ticked before registering, as every register attempt here does.
        register.binding.tvCheckAgree.performClick()
        register.binding.btnRegister.performClick()
        // Registration logs the new user in; the stored email shows it is the new account.
        waitFor { UserConfig.isUserLogin() && UserConfig.getUserInfo()?.email == "newdragon@example.org" }
        assertEquals(R.id.home, host.navController.currentDestination?.id)

        host.logOut()
        // The new account signs in by its email instead of its name.
        signIn(host, "newdragon@example.org")
    }

    @Test
    fun aTakenNameAndAnEmptyFieldShowTheirMessages() {
        val (_, host) = startApp()
        NavRouter.User.login(host.current)
        val login = host.reach<LoginFragment>()
        login.binding.btnLogin.performClick()
        // The expected toast goes through language(), so it matches whatever language the app is
        // in.
        assertEquals(language("请输入用户名"), ShadowToast.getTextOfLatestToast())

        login.binding.tvRegister.performClick()
        val register = host.reach<RegisterFragment>()
        register.binding.etAccount.setText("inviter01")
        register.binding.etPwd.setText("secret123")
        register.binding.tvCheckAgree.performClick()
        register.binding.btnRegister.performClick()
        // inviter01 is already registered, so the server refuses it and the app stays on the
        // register screen.
        waitFor { ShadowToast.getTextOfLatestToast() == "This user name is taken" }
        assertTrue(host.current is RegisterFragment)
    }

    @Test
    fun theAgreementLinksOpenTheProtocolPages() {
        val (_, host) = startApp()
        NavRouter.User.login(host.current)
        val agree = host.reach<LoginFragment>().binding.tvCheckAgree
        // The agreement text's clickable spans, in text order: agreement, then privacy.
        val links = (agree.text as Spanned).getSpans(0, agree.text.length, ClickableSpan::class.java)
        val opened = links.map {
            it.onClick(agree)
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
            // nextStartedActivity consumes the intent, so each span's page is read once, in turn.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString
        }
        assertEquals(listOf("agreement", "privacy").map { StandIn.server.baseUrl() + "page/" + it }, opened)
    }

    @Test
    fun changesThePasswordFromSettingsAndLogsInWithTheNewOne() {
        val (_, host) = startApp()
        signIn(host, "changer01")
        NavRouter.About.set(host.current)
        host.reach<SetFragment>().binding.tvUpdatePwd.performClick()
        val change = host.reach<ChangePwdFragment>()
        change.binding.etPwd.setText("secret123")
        change.binding.etNewPwd.setText("changed123")
        change.binding.etConfirmPwd.setText("changed124")
        // The confirmation differs from the new password, so the app refuses with a toast and
        // sends nothing.
        change.binding.btnResetPwd.performClick()
        assertEquals(language("两次密码输入不一致"), ShadowToast.getTextOfLatestToast())

        change.binding.etConfirmPwd.setText("changed123")
        change.binding.btnResetPwd.performClick()
        // After a successful change, the app returns to the settings screen.
        host.reach<SetFragment>()
        host.logOut()
        signIn(host, "changer01", "changed123")
    }

    @Test
    fun resetsThePasswordWithTheEmailCode() {
        val (_, host) = startApp()
        NavRouter.User.login(host.current)
        host.reach<LoginFragment>().binding.tvForgetPwd.performClick()
        val forget = host.reach<ForgetFragment>()
        forget.binding.etEmail.setText("forgetful@example.org")
        forget.binding.tvGetVerifyCode.performClick()
        // The button text turns into a countdown such as "60s" once the code has been requested.
        waitFor { Regex("\\d+s").matches(forget.binding.tvGetVerifyCode.text) }
        // lastEmailCode gives the code the server made for that email, as if read from the mail.
        forget.binding.etEmailCode.setText(StandIn.server.lastEmailCode("forgetful@example.org"))
        forget.binding.etPwd.setText("renewed123")
        forget.binding.btnResetPwd.performClick()
        host.reach<LoginFragment>()
        // The reset is proven by signing in with the new password.
        signIn(host, "forgetful", "renewed123")
    }
}
