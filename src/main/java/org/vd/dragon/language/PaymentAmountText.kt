/*
 * Supplies Chinese, English and Persian labels for the payment amount.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object PaymentAmountText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("支付金额")
                .en("Payment amount")
                .fa("مبلغ پرداخت")
    }
}
