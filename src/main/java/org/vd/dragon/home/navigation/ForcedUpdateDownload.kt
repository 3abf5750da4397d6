/*
 * Opens the update's download URL in a browser with a language-mapped error text, passing an empty
 * URL when no update data arrived.
 */
package org.vd.dragon.home.navigation

import org.vd.base.lib.ThreePlatform
import org.vd.base.lib.language
import org.vd.dragon.data.Android

internal class ForcedUpdateDownload(
    private val fragment: Tab1Fragment,
    private val pair: Pair<Boolean, Android?>,
) : () -> Unit {
    override fun invoke() {
        ThreePlatform.openBrowser(
            fragment.requireContext(),
            pair.second?.download_url ?: "",
            language("更新失败")
        )
    }
}
