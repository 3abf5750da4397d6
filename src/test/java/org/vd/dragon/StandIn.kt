package org.vd.dragon

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.job
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.vd.base.MainActivity
import org.vd.dragon.config.UserConfig
import org.vd.dragon.home.navigation.Tab1Fragment
import org.vd.dragon.proxy.ProxyViewModel
import org.robolectric.Shadows.shadowOf
import standin.ApiServer

/** Test helper: the stand-in API server on 127.0.0.1, with the app's address settings pointed at it. */
object StandIn {
    val server: ApiServer by lazy {
        // Port 0 lets the system pick a free port. The properties are set only here, so a test
        // must touch server before startApp reads them.
        ApiServer.start(0).also {
            System.setProperty("dragon.api.url", it.baseUrl())
            System.setProperty("dragon.ip.url", it.baseUrl() + "ip")
            System.setProperty("dragon.suggest.url", it.baseUrl())
        }
    }
}

/** Runs the main looper until [done] holds (network calls answer on other threads), at most [seconds]. */
fun waitFor(seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        // Idling the main looper runs what other threads posted to it; without it done would never
        // turn true.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    // Fails with the timeout named, not with a later assertion on a half-loaded screen.
    throw AssertionError("not reached in $seconds s")
}

private var lastStarted: ActivityController<MainActivity>? = null

/** The screen the navigation host shows. */
val NavHostFragment.current: Fragment get() = childFragmentManager.primaryNavigationFragment!!

/** Waits until the navigation host shows a [T] and returns it. */
inline fun <reified T : Fragment> NavHostFragment.reach(): T {
    waitFor { current is T }
    return current as T
}

/** The home tab's page on the home screen. */
val NavHostFragment.home: Tab1Fragment
    get() = current.childFragmentManager.fragments.filterIsInstance<Tab1Fragment>().single()

/** Lays the list out on a screen tall enough for its items and returns the item view at [position]. */
fun RecyclerView.item(position: Int): View {
    // Exactly 1080 by 4000 px. Without a measure and layout the list binds no holders,
    // findViewHolderForAdapterPosition returns null, and the !! throws.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The host's part: the device has an Android id; then the app starts and its launcher activity opens. */
fun startApp(): Pair<ActivityController<MainActivity>, NavHostFragment> {
    // the activity of the test before ends, as its process would (else it keeps reacting to the shared singletons)
    lastStarted?.takeUnless { it.get().isDestroyed }?.destroy()
    val app = RuntimeEnvironment.getApplication() as DragonApp
    // Set before onCreate so the app reads this id as it starts.
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3c9a1b2d4e6f70")
    app.onCreate()
    // the user a test before signed in (UserConfig outlives a test) is signed out, the user info with the token,
    // and no user info refresh is pending (a pay in a test before asked for one on the next resume)
    UserConfig.logout()
    UserConfig.mmkv.encode("userInfo", "")
    UserConfig.needRefreshUserInfo.set(false)
    // Kept so that the next startApp can destroy this activity.
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { lastStarted = it }
    val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    // tourist == 1 shows the guest login is done; the home screen alone can show before that.
    waitFor { host.navController.currentDestination?.id == R.id.home && UserConfig.isLogin() && UserConfig.getUserInfo()?.tourist == 1 }
    return controller to host
}

/** [startApp], then waits until the node list is in and its loads are over (a later one reselects the node, restarting a connected tunnel). */
fun startAppWithNodes(): Pair<ActivityController<MainActivity>, NavHostFragment> {
    val (controller, host) = startApp()
    // The view model scope's job; the loads run as its children.
    val nodes = ViewModelProvider(controller.get())[ProxyViewModel::class.java].viewModelScope.coroutineContext.job
    // Six nodes from the server and no load still active, so no later load reselects the node
    // after this returns.
    waitFor { host.home.binding.vpProxyIcon.adapter?.realCount == 6 && nodes.children.none { it.isActive } }
    return controller to host
}
