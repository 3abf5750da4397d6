/*
 * Completes an invite request: the loading dialog is dismissed first, whatever the outcome, and
 * then the result decides between sharing and a toast.
 */
package org.vd.dragon.home.navigation

import com.aldavio.base.ext.toast
import org.vd.base.lib.language
import org.vd.dragon.data.InviteBean
import org.vd.dragon.dialog.LoadingDialog
import org.vd.dragon.util.SystemShare

// Shares the first invite code URL, or reports a failure when there is none.
internal class InviteUrlSharer(
    private val loading: LoadingDialog,
    private val fragment: Tab1Fragment,
) : (Pair<Boolean, InviteBean?>) -> Unit {
    override fun invoke(pair: Pair<Boolean, InviteBean?>) {
        loading.dismiss()
        // The success flag is ignored here; null data, no codes, or a null or empty URL all count
        // as failure.
        val url = pair.second?.codes?.firstOrNull()?.url
        if (url.isNullOrEmpty()) {
            fragment.toast(language("分享失败"))
        } else {
            SystemShare.shareText(fragment.requireContext(), url, language("邀请好友"))
        }
    }
}
