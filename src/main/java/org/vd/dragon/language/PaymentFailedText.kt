/*
 * Gives the LanguageKey Chinese, English and Persian payment-failure messages.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object PaymentFailedText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("支付失败")
                .en("Payment failed")
                .fa("پرداخت ناموفق")
    }
}
