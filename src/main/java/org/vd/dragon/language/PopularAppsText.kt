/*
 * Gives the LanguageKey Chinese, English and Persian headings for popular apps.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object PopularAppsText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("热门应用")
                .en("Popular apps")
                .fa("برنامه‌های محبوب")
    }
}
