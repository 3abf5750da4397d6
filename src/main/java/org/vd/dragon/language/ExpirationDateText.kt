/*
 * Passes Chinese, English and Persian labels for an expiration date to the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ExpirationDateText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("到期时间")
                .en("Expiration date")
                .fa("تاریخ انقضا")
    }
}
