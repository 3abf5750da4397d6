/*
 * Passes Chinese, English and Persian labels for payment status to the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object PaymentStatusText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("支付状态")
                .en("Payment status")
                .fa("وضعیت پرداخت")
    }
}
