/*
 * Watches the main activity's lifecycle. On create, it passes the activity to
 * RemoteRepositoryException.bindActivity. On each resume, it refreshes the user info when the
 * UserConfig flag asks for it.
 */
package org.vd.dragon

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.vd.base.MainActivity
import org.vd.dragon.config.UserConfig
import org.vd.dragon.login.UserViewModel
import org.vd.dragon.repository.RemoteRepositoryException
import sim.v.core.libs.SimLog

class MainActivityLifecycle(private val activity: MainActivity) : LifecycleEventObserver {

    /**
     * Lazily resolved from the activity's ViewModel store, so the same instance is shared with
     * other users of that activity scope.
     */
    private val userViewModel: UserViewModel by activity.viewModels()

    private val log by lazy { SimLog.create("MainActivityLifecycle") }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_CREATE and ON_RESUME trigger work; every other event is ignored.
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                this.onCreate()
            }
            Lifecycle.Event.ON_RESUME -> {
                this.onResume()
            }
            else -> {}
        }
    }

    private fun onCreate() {
        RemoteRepositoryException.bindActivity(activity)
    }

    private fun onResume() {
        // The flag is read here but not cleared, so every resume repeats the refresh for as long
        // as it stays set.
        if (UserConfig.needRefreshUserInfo.get()) {
            log.d("needRefreshUserInfo")
            // The result is not used; observing keeps the refresh request alive.
            userViewModel.refreshUserInfo().observe(activity) { }
        }
    }
}
