/*
 * Passes Chinese, English and Persian headings for a recharge record.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object RechargeRecordText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("充值记录")
                .en("Recharge record")
                .fa("رکورد شارژ")
    }
}
