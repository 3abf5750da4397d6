/*
 * Gives the LanguageKey Chinese, English and Persian labels for a six-month period.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object SixMonthsText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("6个月")
                .en("6 months")
                .fa("6 ماه")
    }
}
