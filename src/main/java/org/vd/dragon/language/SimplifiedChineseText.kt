/*
 * Passes the Simplified Chinese language's name in Chinese, English and Persian to the
 * LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object SimplifiedChineseText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("简体中文")
                .en("Simplified Chinese")
                .fa("چینی ساده‌شده")
    }
}
