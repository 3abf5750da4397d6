/*
 * Passes Chinese, English and Persian labels for a one-month period to the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object OneMonthText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("1个月")
                .en("1 month")
                .fa("1 ماه")
    }
}
