/*
 * Fragment helpers for a short toast, which needs an attached fragment, and for a back-press
 * callback registered on the activity's dispatcher.
 */
package com.aldavio.base.ext

import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

fun Fragment.toast(text: String) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
}

fun Fragment.addOnBackPressedCallback(
    enable: Boolean = true,
    owner: LifecycleOwner,
    onBackPressed: () -> Unit
): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(enable) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }
    // Tied to owner, so the dispatcher drops the callback when owner is destroyed; the returned
    // callback can be disabled or removed sooner.
    requireActivity().onBackPressedDispatcher.addCallback(owner, callback)
    return callback
}
