/*
 * Supplies Chinese, English and Persian headings for a payment result.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object PaymentResultText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("支付结果")
                .en("Payment result")
                .fa("نتیجه پرداخت")
    }
}
