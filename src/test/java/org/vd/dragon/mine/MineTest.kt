/*
 * Exercises the Mine tab of the home screen under Robolectric: its user header, its menu rows with
 * the screens and links they open, and the language switch. Each test starts the app, taps the tab
 * through mineTab and finds rows by their title text with row. After signing in, or after coming
 * back from another screen, the test looks the tab up again. The class registers minefan once. The
 * @After hook resets the language because the stores carry over from one test to the next.
 */
package org.vd.dragon.mine

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.vd.dragon.R
import org.vd.dragon.StandIn
import org.vd.dragon.about.FragmentAbout
import org.vd.dragon.config.AppConfig
import org.vd.dragon.config.UserConfig
import org.vd.dragon.dialog.LoadingDialog
import org.vd.dragon.dialog.MessageDialog
import org.vd.dragon.home.HomeFragment
import org.vd.dragon.home.navigation.NavigationLayout
import org.vd.dragon.invite.FragmentInvite
import org.vd.dragon.current
import org.vd.dragon.register
import org.vd.dragon.service.LiveChat
import org.vd.dragon.signIn
import org.vd.dragon.startApp
import org.vd.dragon.waitFor
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class MineTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun account() {
            StandIn.server.setNotice(false, "", "")
            register("minefan")
        }
    }

    /** The stores outlive a test in the shared sandbox: the next one starts in English. */
    @After
    fun english() {
        AppConfig.appLang = ""
    }

    /** Taps the Mine tab of the home screen and returns its fragment once its menu is shown. */
    private fun NavHostFragment.mineTab(): FragmentMine {
        // The home screen must be the current destination, or this cast fails.
        val home = current as HomeFragment
        val nav = home.binding.nvl
        (0 until nav.childCount).map(nav::getChildAt).first { it is ImageView && it.tag == NavigationLayout.MINE }.performClick()
        // The wait expects seven rows, the number of titles asserted after the restart. It also
        // requires the fragment to be resumed, so the rows are laid out before a test clicks them.
        waitFor { home.childFragmentManager.fragments.any { it is FragmentMine && it.isResumed && it.binding.rvMenus.childCount == 7 } }
        return home.childFragmentManager.fragments.filterIsInstance<FragmentMine>().first()
    }

    /**
     * Only laid-out children are searched, and first throws if no shown row has that title.
     */
    private fun RecyclerView.row(text: String): View =
        (0 until childCount).map(::getChildAt).first { it.requireViewById<TextView>(R.id.tv_menu_title).text == text }

    private fun RecyclerView.texts() = (0 until childCount).map { getChildAt(it).requireViewById<TextView>(R.id.tv_menu_title).text.toString() }

    @Test
    fun showsTheSignedInUsersHeaderAndItsRowsOpenTheirScreens() {
        val (_, host) = startApp()
        var mine = host.mineTab()
        // a guest is asked to log in before the VIP row
        mine.binding.rvMenus.row("VIP").performClick()
        // The guest's prompt is a MessageDialog in the tab's own child fragment manager.
        waitFor { mine.childFragmentManager.fragments.any { it is MessageDialog } }

        signIn(host, "minefan")
        // The tab is looked up again after signIn, so the checks below read the FragmentMine that
        // is shown now.
        mine = host.mineTab()
        val user = UserConfig.getUserInfo()!!
        waitFor { mine.binding.tvUserId.text == "ID:${user.user_id}" }
        assertEquals(user.plan_name, mine.binding.tvUserLevel.text.toString())
        assertEquals(Color.argb(255, 88, 224, 183), mine.binding.tvUserLevel.currentTextColor) // a free user's colour
        // expired_at is in seconds. Multiplying by 1000L gives the milliseconds SimpleDateFormat
        // takes, as a Long.
        assertEquals("Expiration date: " + SimpleDateFormat("yyyy-MM-dd").format(user.expired_at * 1000L), mine.binding.tvUserExpire.text.toString())

        mine.binding.rvMenus.row("Invite friends").performClick()
        waitFor { host.current is FragmentInvite }
        host.navController.popBackStack()
        waitFor { host.current is HomeFragment }
        // Once signed in, the same VIP row opens the pay destination instead of the prompt.
        host.mineTab().binding.rvMenus.row("VIP").performClick()
        waitFor { host.navController.currentDestination?.id == R.id.pay }
        host.navController.popBackStack()
        waitFor { host.current is HomeFragment }
        host.mineTab().binding.rvMenus.row("VPN Mode").performClick()
        waitFor { host.navController.currentDestination?.id == R.id.change_mode_fragment }
    }

    @Test
    fun switchingToChineseChangesTheMenuAndSurvivesARestart() {
        // The first controller is kept so that activity can be ended before the restart.
        val (first, host) = startApp()
        host.mineTab().binding.rvMenus.row("Language").performClick()
        waitFor { host.current is ChangeLanguageFragment }
        val languages = (host.current as ChangeLanguageFragment).binding.rvMode
        waitFor { languages.childCount == 3 }
        (0 until languages.childCount).map(languages::getChildAt)
            .first { it.requireViewById<TextView>(R.id.tv_mode_name).text == "Simplified Chinese" }.performClick()
        // Row 1 is the row just tapped. Its check mark shows once the stored language has changed.
        waitFor { AppConfig.appLang == "zh-CN" && languages.getChildAt(1).requireViewById<View>(R.id.iv_check_mode).visibility == View.VISIBLE }
        waitFor { host.current.childFragmentManager.fragments.none { it is LoadingDialog } } // the loading dialog keeps the screen until the node list is in
        host.navController.popBackStack()
        waitFor { host.current is HomeFragment }
        // The running app relabels its menu without a restart.
        assertTrue(host.mineTab().binding.rvMenus.texts().contains("语言切换"))

        // The first activity is ended before the second start, so the menu then comes from the
        // stored language.
        first.pause().stop().destroy()
        val (_, again) = startApp()
        assertEquals(listOf("VIP会员", "语言切换", "邀请好友", "模式切换", "在线客服", "Telegram群组", "关于我们"), again.mineTab().binding.rvMenus.texts())
    }

    @Test
    fun aboutShowsTheVersionAndOpensThePolicyFromTheServer() {
        val (_, host) = startApp()
        host.mineTab().binding.rvMenus.row("About Us").performClick()
        waitFor { host.current is FragmentAbout }
        val about = host.current as FragmentAbout
        assertEquals("1.1.2", about.binding.tvVersion.text.toString())
        about.binding.btnPrivacyPolicy.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        // nextStartedActivity hands each intent out only once, so also keeps it when it appears;
        // the next poll would read null.
        waitFor { app.nextStartedActivity?.also { intent = it } != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        // The policy address is built from the server's base address.
        assertEquals(StandIn.server.baseUrl() + "page/privacy", intent!!.dataString)
    }

    @Test
    fun onlineServiceAndTelegramOpenTheirPages() {
        // The property is set before the app starts, and it gives LiveChat the chat page on the
        // server.
        System.setProperty(LiveChat.URL_PROPERTY, StandIn.server.baseUrl() + "page/chat")
        val (_, host) = startApp()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val menus = host.mineTab().binding.rvMenus
        menus.row("Online Service").performClick()
        // The chat row launches at once, while the next row's launch below has to be waited for.
        assertEquals(StandIn.server.baseUrl() + "page/chat", app.nextStartedActivity.dataString)
        menus.row("Telegram Group").performClick()
        var intent: Intent? = null
        waitFor { app.nextStartedActivity?.also { intent = it } != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        assertEquals(StandIn.server.baseUrl() + "page/telegram", intent!!.dataString)
    }
}
