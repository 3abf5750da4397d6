/*
 * Supplies the "Cancel payment" text in Chinese, English and Persian through zh, en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object CancelPaymentText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("取消支付")
                .en("Cancel payment")
                .fa("لغو پرداخت")
    }
}
