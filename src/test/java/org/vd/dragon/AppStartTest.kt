/*
 * Starts the whole app with startApp against the local API server and checks what start-up brings:
 * the guest login and home screen, and the public IP or none when its URL is unreachable. It also
 * covers the update dialog for a newer server version, the server's notice dialog, and a fresh
 * guest login after the tokens expire. Server settings live in the shared StandIn.server, so each
 * test that changes one restores it in a finally block.
 */
package org.vd.dragon

import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.vd.base.lib.language
import org.vd.dragon.config.AppConfig
import org.vd.dragon.config.UserConfig
import org.vd.dragon.dialog.MessageDialog
import org.vd.dragon.home.HomeFragment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Clears any notice once before the class, so every test but the notice test starts
            // without its dialog.
            StandIn.server.setNotice(false, "", "")
        }
    }

    private fun Fragment.dialogs(): List<MessageDialog> =
        childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MessageDialog>()

    @Test
    fun startsAsAGuestAndReachesTheHomeScreen() {
        val (_, host) = startApp()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
        // isLogin holds for the guest session, while isUserLogin holds only for a signed-in
        // account.
        assertTrue(UserConfig.isLogin() && !UserConfig.isUserLogin())
        assertTrue(UserConfig.token().isNotEmpty() && AppConfig.deviceToken.isNotEmpty())
        // dragon.ip.url points at the local server's ip path, which answers 127.0.0.1.
        assertEquals("127.0.0.1", AppConfig.publicIp)
    }

    @Test
    fun startsWithoutThePublicIpWhenItsServiceIsUnreachable() {
        // Touching the lazy server sets its address properties first, so they cannot overwrite the
        // override below when startApp first uses it.
        StandIn.server // sets the addresses first
        val ipUrl = System.getProperty("dragon.ip.url")
        // Port 1 on localhost refuses the connection, so the lookup fails and start-up must go on
        // with an empty IP.
        System.setProperty("dragon.ip.url", "http://127.0.0.1:1/ip")
        try {
            val (_, host) = startApp()
            assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
            assertEquals("", AppConfig.publicIp)
        } finally {
            System.setProperty("dragon.ip.url", ipUrl)
        }
    }

    @Test
    fun aNewerVersionOfTheServerIsOfferedAsAnUpdate() {
        // The update shows only if versions are compared part by part as numbers (10 > 2); as
        // strings, "1.1.10" sorts before "1.1.2".
        StandIn.server.setAndroidVersion("1.1.10", false)
        try {
            val (_, host) = startApp()
            val home = host.childFragmentManager.primaryNavigationFragment!!
            waitFor { home.dialogs().isNotEmpty() }
            assertEquals(language("发现新版本"), home.dialogs().first().binding.tvDialogTitle.text.toString())
        } finally {
            StandIn.server.setAndroidVersion("1.1.2", false)
        }
    }

    @Test
    fun theServersNoticeIsShownOnTheHomeTab() {
        StandIn.server.setNotice(true, "Notice", "Maintenance tonight")
        try {
            val (_, host) = startApp()
            val home = host.childFragmentManager.primaryNavigationFragment!!
            waitFor { home.dialogs().isNotEmpty() }
            assertEquals("Maintenance tonight", home.dialogs().first().binding.tvDialogContent.text.toString())
        } finally {
            StandIn.server.setNotice(false, "", "")
        }
    }

    @Test
    fun anExpiredTokenBringsTheGuestLoginBack() {
        val (controller, host) = startApp()
        val expired = UserConfig.token()
        StandIn.server.expireAllTokens()
        // back in the app, the user info is refreshed with the expired token: the server answers 403
        UserConfig.needRefreshUserInfo.set(true)
        controller.pause().resume()
        // the guest login is back when its loading dialog is gone
        val reloggedIn = { old: String ->
            UserConfig.token().let { it.isNotEmpty() && it != old } &&
                controller.get().supportFragmentManager.findFragmentByTag("LoadingDialog") == null
        }
        waitFor { reloggedIn(expired) }
        assertNotEquals(expired, UserConfig.token())
        assertEquals(R.id.home, host.navController.currentDestination?.id)
        // the new session expires as well: its 403 brings the guest login back again
        val expiredAgain = UserConfig.token()
        StandIn.server.expireAllTokens()
        UserConfig.needRefreshUserInfo.set(true)
        controller.pause().resume()
        waitFor { reloggedIn(expiredAgain) }
    }
}
