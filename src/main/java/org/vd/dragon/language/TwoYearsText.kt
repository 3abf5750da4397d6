/*
 * Supplies the two-year label to the given key in Chinese, English and Persian.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object TwoYearsText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("2年")
                .en("2 years")
                .fa("2 سال")
    }
}
