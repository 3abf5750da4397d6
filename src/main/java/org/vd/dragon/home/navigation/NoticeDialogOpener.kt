/*
 * Consumes a notice request result and, on success, routes to a message dialog with
 * language-mapped title and button texts.
 */
package org.vd.dragon.home.navigation

import org.vd.base.lib.language
import org.vd.dragon.data.Notice
import org.vd.dragon.dialog.MessageDialogArgs
import org.vd.dragon.router.NavRouter

// Shows the notice in a message dialog when one was loaded.
internal class NoticeDialogOpener(
    private val fragment: Tab1Fragment,
) : (Pair<Boolean, Notice?>) -> Unit {
    override fun invoke(pair: Pair<Boolean, Notice?>) {
        if (pair.first) {
            // A successful result with null data still opens the dialog, with empty content.
            NavRouter.Dialog.message(
                fragment,
                MessageDialogArgs(
                    language("公告"),
                    pair.second?.content ?: "",
                    language("我知道了")
                )
            )
        }
    }
}
