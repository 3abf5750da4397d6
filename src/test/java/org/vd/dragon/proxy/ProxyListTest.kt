/*
 * Checks the proxy nodes on the home banner and on the list screen under Robolectric. It covers
 * their delays, the chosen node surviving a restart, the first-launch guide, and the buy prompts
 * that VIP nodes raise for a guest. Each test starts with no saved node. rows lays the list out
 * and maps each row's name to its delay text, click taps a row by name, and dialog returns a
 * fragment's newest MessageDialog. freshInstall clears the preferences store so the guide shows
 * again.
 */
package org.vd.dragon.proxy

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.vd.dragon.R
import org.vd.dragon.StandIn
import org.vd.dragon.current
import org.vd.dragon.dialog.MessageDialog
import org.vd.dragon.home.navigation.Tab1Fragment
import org.vd.dragon.login.LoginFragment
import org.vd.dragon.router.NavRouter
import org.vd.dragon.home
import org.vd.dragon.reach
import org.vd.dragon.startApp
import org.vd.dragon.startAppWithNodes
import org.vd.dragon.waitFor
import sim.v.core.config.ProxyConfig
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ProxyListTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StandIn.server.setNotice(false, "", "")
        }
    }

    /** No node chosen yet (the stores outlive a test under Robolectric). */
    @Before
    fun guest() {
        ProxyConfig.saveCurrentProxy("")
    }

    private fun NavHostFragment.openList(): ProxyListFragment {
        NavRouter.Proxy.list(home)
        // The fragment type to reach is taken from the return type.
        return reach()
    }

    /** The list's rows by their name: the node rows' name and delay texts. */
    private fun ProxyListFragment.rows(): Map<String, String> {
        val rv = binding.rvList
        // A measure and layout pass on a 1080 by 4000 area makes the rows children, and only
        // children are read. A row without a name view gets the key "null".
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.tv_proxy_name)?.text.toString() to
                (it.findViewById<TextView>(R.id.tv_proxy_delay)?.text?.toString() ?: "")
        }
    }

    private fun ProxyListFragment.click(name: String) {
        // There is no layout pass here, and first throws if the name is not among the laid-out
        // rows.
        val rv = binding.rvList
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_proxy_name)?.text == name }.performClick()
    }

    private fun Fragment.dialog(): MessageDialog? =
        childFragmentManager.fragments.filterIsInstance<MessageDialog>().lastOrNull()

    @Test
    fun theHomeTabAndTheListShowTheNodesWithTheirDelayAndTheChosenOneStaysAfterARestart() {
        // The shadow ConnectivityManager exposes the registered network callbacks so they can be
        // counted.
        val network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        var callbacks = 0
        ServerSocket(20801, 50, InetAddress.getByName("127.0.0.1")).use {
            val (_, host) = startApp()
            waitFor { host.home.binding.vpProxyIcon.adapter?.realCount == 6 }
            assertEquals("免费-香港 01", host.home.binding.tvProxyName.text.toString())
            // This is the count while the first home tab runs, compared again after the restart.
            callbacks = network.networkCallbacks.size

            val list = host.openList()
            // Once that row reads Timeout, the snapshot below holds the rows' delays.
            waitFor { list.rows()["免费-日本 02"] == "Timeout" }
            val rows = list.rows()
            // The row's text serves as the failure message. A measured delay reads as digits
            // followed by ms.
            assertTrue(rows["免费-香港 01"], rows["免费-香港 01"]!!.matches(Regex("\\d+ms")))
            assertTrue(rows.keys.containsAll(listOf("VIP-美国 01", "VIP-英国 04")))

            list.click("免费-日本 02")
            waitFor { host.current is org.vd.dragon.home.HomeFragment }
            // Choosing a row returns home and puts that row's name on the banner.
            waitFor { host.home.binding.tvProxyName.text.toString() == "免费-日本 02" }
        }
        val (_, again) = startApp()
        waitFor { again.home.binding.vpProxyIcon.adapter?.realCount == 6 }
        // The restarted app shows the node chosen before.
        assertEquals("免费-日本 02", again.home.binding.tvProxyName.text.toString())
        // the home tab of the ended start listens to the network no more
        assertEquals(callbacks, network.networkCallbacks.size)
    }

    /** The first-launch guide's views, each shown or not. */
    private fun NavHostFragment.guide() =
        home.binding.run { listOf(ivMenuBg, ivMenuMid, tvMenuTop, tvMenuBottom) }.map { it.visibility == View.VISIBLE }

    /**
     * commit writes at once, so the next start finds the store empty.
     */
    private fun freshInstall() =
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().clear().commit()

    @Test
    fun theFirstLaunchGuideStaysUntilTheUserSwipesTheBannerThenForGood() {
        freshInstall()
        val host = startAppWithNodes().second
        // All four guide views show on a fresh install.
        assertEquals(listOf(true, true, true, true), host.guide())
        host.home.swipeBanner()
        waitFor { host.home.binding.tvProxyName.text.toString() == "免费-日本 02" }
        assertEquals(listOf(false, false, false, false), host.guide())
        // A further start keeps the guide hidden, because the swipe was stored.
        assertEquals(listOf(false, false, false, false), startAppWithNodes().second.guide())

        freshInstall() // the start moves the banner to the chosen node: the app's move, not the user's swipe
        val again = startAppWithNodes().second
        // Item 1 is the node chosen by the earlier swipe, still saved even though the preferences
        // store was cleared.
        assertEquals(1, again.home.binding.vpProxyIcon.currentItem)
        assertEquals(listOf(true, true, true, true), again.guide())
    }

    /** The user's swipe on the home banner of nodes to the next one. */
    private fun Tab1Fragment.swipeBanner() {
        val pager = binding.vpProxyIcon.viewPager2
        pager.beginFakeDrag()
        // The drag covers 80% of the width to the left, past half a page, so the pager settles on
        // the next item.
        pager.fakeDragBy(-pager.width * 0.8f)
        pager.endFakeDrag()
    }

    @Test
    fun aGuestChoosesAFreeNodeOnTheBannerAndIsAskedToBuyForAVipNodeThereAndOnTheList() {
        val (_, host) = startApp()
        waitFor { host.home.binding.vpProxyIcon.adapter?.realCount == 6 }
        host.home.swipeBanner()
        waitFor { host.home.binding.tvProxyName.text.toString() == "免费-日本 02" }
        // The second swipe reaches a VIP node. A prompt shows and the banner returns to item 1,
        // the free node.
        host.home.swipeBanner()
        waitFor { host.home.dialog() != null }
        waitFor { host.home.binding.vpProxyIcon.currentItem == 1 }
        assertEquals("免费-日本 02", host.home.binding.tvProxyName.text.toString())
        // buy, then no to the login it asks for: the next VIP node asks to buy again
        host.home.dialog()!!.binding.tvDone.performClick()
        waitFor { host.home.dialog()?.binding?.tvDialogContent?.text == "You need to log in first to become a member" }
        host.home.dialog()!!.binding.tvCancel.performClick()
        waitFor { host.home.dialog() == null }
        // After the refusal, the next VIP node prompts again.
        host.home.swipeBanner()
        waitFor { host.home.dialog() != null }
        host.home.dialog()!!.dismiss()

        val list = host.openList()
        waitFor { "VIP-美国 01" in list.rows() }
        list.click("VIP-美国 01")
        waitFor { list.dialog() != null }
        list.dialog()!!.binding.tvDone.performClick()
        waitFor { list.dialog()?.binding?.tvDialogContent?.text == "You need to log in first to become a member" }
        // Agreeing to log in this time leads to the login screen.
        list.dialog()!!.binding.tvDone.performClick()
        waitFor { host.current is LoginFragment }
    }
}
