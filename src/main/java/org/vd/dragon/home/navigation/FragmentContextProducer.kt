/*
 * Supplies the fragment's context on demand; requireContext throws while the fragment is not
 * attached.
 */
package org.vd.dragon.home.navigation

import android.content.Context
import androidx.fragment.app.Fragment

class FragmentContextProducer(private val fragment: Fragment) : () -> Context {
    override fun invoke(): Context = fragment.requireContext()
}
