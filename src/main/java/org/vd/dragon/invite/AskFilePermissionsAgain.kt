/*
 * Retries the file permission request with true from the invite fragment's view lifecycle scope,
 * so the coroutine is cancelled with the view.
 */
package org.vd.dragon.invite

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.vd.dragon.utils.requestFilePermissions

internal class AskFilePermissionsAgain(private val invite: FragmentInvite) :
    () -> Unit {
    override fun invoke() {
        invite.viewLifecycleOwner.lifecycleScope.launch {
            invite.requestFilePermissions(true)
        }
    }
}
