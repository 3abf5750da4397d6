/*
 * Gives the passed LanguageKey Chinese, English and Persian wording for a continue-to-pay prompt.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ContinueToPayText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("继续支付")
                .en("Continue to pay")
                .fa("ادامه پرداخت")
    }
}
