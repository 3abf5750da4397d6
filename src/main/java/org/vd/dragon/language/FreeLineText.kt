/*
 * Supplies Chinese, English and Persian labels for a free line to the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object FreeLineText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("免费线路")
                .en("Free line")
                .fa("خط رایگان")
    }
}
