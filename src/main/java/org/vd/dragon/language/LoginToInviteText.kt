/*
 * Passes Chinese, English and Persian messages requiring a login before friends can be invited,
 * through the zh, en, fa chain.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LoginToInviteText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("您需要先登录，才能邀请好友")
                .en("You need to log in before you can invite friends")
                .fa("قبل از اینکه بتوانید دوستان را دعوت کنید، باید وارد شوید")
    }
}
