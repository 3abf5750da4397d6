/*
 * Starts a connection toggle in the fragment view's lifecycle scope, which cancels it when the
 * view is destroyed.
 */
package org.vd.dragon.home.navigation

import androidx.lifecycle.lifecycleScope
import com.aldavio.base.ext.toast
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.vd.base.lib.language
import sim.v.core.client.XRayProxyClient

internal class ConnectionToggleLauncher(
    private val fragment: Tab1Fragment,
) : () -> Job {
    override fun invoke(): Job {
        return fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Raised before the toggle runs; on success this coroutine leaves it raised.
            fragment.switching.set(true)
            // Returns a success flag and a message that is shown, after language lookup, only on
            // failure.
            val (success, msg) = XRayProxyClient.toggle(fragment.requireActivity())
            if (!success) {
                // Toggle failed: release the switching flag and restore the toggle state
                fragment.switching.set(false)
                fragment.toast(language(msg))
                fragment.homeToggle.toggle(XRayProxyClient.isConnected())
            }
        }
    }
}
