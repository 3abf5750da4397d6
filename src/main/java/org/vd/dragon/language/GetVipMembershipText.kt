/*
 * Supplies Chinese, English and Persian calls to action for getting a VIP membership.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object GetVipMembershipText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("获得VIP会员")
                .en("Get VIP Membership")
                .fa("دریافت عضویت VIP")
    }
}
