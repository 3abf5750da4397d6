package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x152 : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("支付结果")
                .en("Payment result")
                .fa("نتیجه پرداخت")
    }
}
