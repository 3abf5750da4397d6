/*
 * Supplies the "Browser" label in Chinese, English and Persian through zh, en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object BrowserText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("浏览器")
                .en("Browser")
                .fa("مرورگر")
    }
}
