/*
 * Sets Chinese, English and Persian labels for the payment type.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object PaymentTypeText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("支付类型")
                .en("Payment type")
                .fa("نوع پرداخت")
    }
}
