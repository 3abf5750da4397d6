/*
 * Passes Chinese, English and Persian labels for a three-month period.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ThreeMonthsText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("3个月")
                .en("3 months")
                .fa("3 ماه")
    }
}
