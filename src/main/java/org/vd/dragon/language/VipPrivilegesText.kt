/*
 * Supplies the VIP membership privileges title to the given key in Chinese, English and Persian.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object VipPrivilegesText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("VIP会员特权")
                .en("VIP membership privileges")
                .fa("امتیازات عضویت VIP")
    }
}
