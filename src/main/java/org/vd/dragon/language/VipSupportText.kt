/*
 * Supplies the VIP support label to the given key in Chinese, English and Persian.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object VipSupportText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("VIP支持")
                .en("VIP support")
                .fa("پشتیبانی VIP")
    }
}
