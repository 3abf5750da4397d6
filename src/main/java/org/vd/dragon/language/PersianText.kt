/*
 * Passes the Persian language's name in Chinese, English and Persian to the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object PersianText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("波斯语")
                .en("Persian")
                .fa("فارسی")
    }
}
