/*
 * Sets Chinese, English and Persian notices that the login session has expired.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LoginExpiredText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("登录已过期")
                .en("Login expired")
                .fa("ورود شما منقضی شده است")
    }
}
