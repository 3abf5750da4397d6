/*
 * Gives the LanguageKey Chinese, English and Persian headings for features.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object FeaturesText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("功能").en("Features").fa("تابع")
    }
}
