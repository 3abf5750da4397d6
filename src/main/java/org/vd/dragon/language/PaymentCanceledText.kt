/*
 * Sets Chinese, English and Persian notices that a payment was canceled.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object PaymentCanceledText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("支付被取消")
                .en("Payment canceled")
                .fa("پرداخت لغو شد")
    }
}
