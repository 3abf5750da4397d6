/*
 * Supplies Chinese, English and Persian questions asking whether paying ran into trouble.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object PaymentTroubleText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("支付遇到问题?")
                .en("Having trouble paying?")
                .fa("در پرداخت مشکل دارید؟")
    }
}
