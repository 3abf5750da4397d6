/*
 * Supplies Chinese, English and Persian labels for the time of a recharge.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object RechargeTimeText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("充值时间")
                .en("Recharge time")
                .fa("زمان شارژ")
    }
}
