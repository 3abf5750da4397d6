/*
 * Supplies the fragment's context each time it is called; requireContext throws while the fragment
 * is detached.
 */
package org.vd.dragon.login

import android.content.Context

import androidx.fragment.app.Fragment

/** Provides the fragment's context. */
class RegisterFragmentContextProducer(private val fragment: Fragment) : (() -> Context) {
    override fun invoke(): Context = fragment.requireContext()
}
