/*
 * Returns the fragment's context on each call, throwing if the fragment is detached.
 */
package org.vd.dragon.mine

import android.content.Context
import androidx.fragment.app.Fragment

class ChangeLanguageFragmentContextProducer(
    private val fragment: Fragment
) : () -> Context {
    override fun invoke() = fragment.requireContext()
}
