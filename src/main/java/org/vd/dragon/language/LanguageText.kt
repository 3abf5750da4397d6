/*
 * Passes Chinese, English and Persian labels for the language setting to the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("语言切换")
                .en("Language")
                .fa("زبان")
    }
}
