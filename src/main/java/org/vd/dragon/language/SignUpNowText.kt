/*
 * Chains Chinese, English and Persian sign-up-now labels on the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object SignUpNowText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("立即注册").en("Sign up now").fa("ثبت نام کن")
    }
}
