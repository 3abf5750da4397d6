/*
 * Shows a new loading dialog that dismisses itself when the calling fragment or activity is
 * destroyed, and returns it for the caller to dismiss.
 */
package org.vd.dragon.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun Fragment.showLoading(): LoadingDialog {
    val dialog = LoadingDialog()
    dialog.bindLifecycle(this)
    // The child manager keeps the dialog inside this fragment, not its activity.
    dialog.show(childFragmentManager, "LoadingDialog")
    return dialog
}

fun FragmentActivity.showLoading(): LoadingDialog {
    val dialog = LoadingDialog()
    dialog.bindLifecycle(this)
    dialog.show(supportFragmentManager, "LoadingDialog")
    return dialog
}
