/*
 * Passes the English language's name in Chinese, English and Persian to the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object EnglishText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("英语")
                .en("English")
                .fa("انگلیسی")
    }
}
