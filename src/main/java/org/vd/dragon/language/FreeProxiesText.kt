/*
 * Sets Chinese, English and Persian headings for free proxies through the zh, en, fa chain.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object FreeProxiesText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("免费节点")
                .en("Free Proxies")
                .fa("پروکسی‌های رایگان")
    }
}
