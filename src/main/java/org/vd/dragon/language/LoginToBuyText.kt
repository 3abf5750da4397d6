/*
 * Supplies Chinese, English and Persian messages saying the user must log in before becoming a
 * member.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LoginToBuyText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("您需要先登录，才能成为会员")
                .en("You need to log in first to become a member")
                .fa("برای عضویت ابتدا باید وارد شوید")
    }
}
