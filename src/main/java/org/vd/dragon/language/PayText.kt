/*
 * Passes Chinese, English and Persian pay button labels to the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object PayText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("去支付")
                .en("Pay")
                .fa("برای پرداخت")
    }
}
