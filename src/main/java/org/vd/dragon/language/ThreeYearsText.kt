/*
 * Supplies Chinese, English and Persian labels for a three-year period.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ThreeYearsText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("3年")
                .en("3 years")
                .fa("3 سال")
    }
}
