/*
 * Gives the LanguageKey Chinese, English and Persian labels for a one-year period.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object OneYearText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("1年")
                .en("1 year")
                .fa("1 سال")
    }
}
