/*
 * Returns the fragment's context, throwing if the fragment is not attached.
 */
package org.vd.dragon.mine

import android.content.Context
import androidx.fragment.app.Fragment

class FragmentMineContextProducer(private val fragment: Fragment) : () -> Context {
    override fun invoke(): Context = fragment.requireContext()
}
