/*
 * Supplies the "About Us" title in Chinese, English and Persian through zh, en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object AboutUsText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("关于我们")
                .en("About Us")
                .fa("درباره ما")
    }
}
