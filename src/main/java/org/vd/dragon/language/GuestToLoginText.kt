/*
 * Sets Chinese, English and Persian questions telling a guest user they may log in, each ending in
 * a question mark.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object GuestToLoginText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("您当前是游客状态，是否需要登录?")
                .en("You are currently a guest, do you need to log in?")
                .fa("شما در حال حاضر مهمان هستید، آیا باید وارد شوید؟")
    }
}
