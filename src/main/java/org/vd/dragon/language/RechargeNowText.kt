/*
 * Gives the LanguageKey Chinese, English and Persian recharge-now button labels.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object RechargeNowText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("立即充值")
                .en("Recharge now")
                .fa("همین حالا شارژ کنید")
    }
}
