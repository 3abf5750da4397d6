/*
 * Gives the LanguageKey Chinese, English and Persian payment-success messages.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object PaymentSuccessfulText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("支付成功")
                .en("Payment successful")
                .fa("پرداخت موفق بود")
    }
}
