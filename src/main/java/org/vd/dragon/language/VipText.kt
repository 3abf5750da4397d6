/*
 * Supplies the VIP label to the given key in Chinese, English and Persian.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object VipText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("VIP会员")
                .en("VIP")
                .fa("عضویت VIP")
    }
}
