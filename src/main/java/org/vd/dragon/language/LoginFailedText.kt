/*
 * Chains Chinese, English and Persian login-failure messages on the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LoginFailedText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("登录失败").en("Login failed").fa("ورود ناموفق بود")
    }
}
