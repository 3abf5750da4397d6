package org.vd.dragon

import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.vd.base.MainActivity
import org.vd.dragon.config.AppConfig
import org.vd.dragon.config.UserConfig
import org.vd.dragon.home.HomeFragment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StandIn.server.setNotice(false, "", "")
        }
    }

    @Test
    fun startsAsAGuestAndReachesTheHomeScreen() {
        // the host's part: the device has an Android id, then the app starts
        val app = RuntimeEnvironment.getApplication() as DragonApp
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3c9a1b2d4e6f70")
        app.onCreate()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor { host.navController.currentDestination?.id == R.id.home && UserConfig.isLogin() }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
        assertTrue(AppConfig.deviceToken.isNotEmpty())
        assertEquals("127.0.0.1", AppConfig.publicIp)
    }
}
