/*
 * Supplies the fragment's context on demand; requireContext throws if the fragment is detached.
 */
package org.vd.dragon.login

import android.content.Context

import androidx.fragment.app.Fragment

class LoginFragmentContextProducer(private val fragment: Fragment) : Function0<Context> {
    override fun invoke(): Context = fragment.requireContext()
}
