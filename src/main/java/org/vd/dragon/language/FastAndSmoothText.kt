/*
 * Sets a Chinese, English and Persian selling point about fast, smooth connections.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object FastAndSmoothText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("专线节点")
                .en("Fast and smooth")
                .fa("سریع و روان")
    }
}
