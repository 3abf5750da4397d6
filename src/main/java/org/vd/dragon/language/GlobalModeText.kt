/*
 * Gives the LanguageKey Chinese, English and Persian names for a global routing mode.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object GlobalModeText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("全局模式")
                .en("Global mode")
                .fa("حالت سراسری")
    }
}
