/*
 * Supplies the call to become a member in Chinese, English and Persian through zh, en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object BecomeMemberNowText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("立即成为DRAGON会员")
                .en("Become a DRAGON member now")
                .fa("همین حالا عضو DRAGON شوید")
    }
}
