/*
 * Passes Chinese, English and Persian forgot-password labels, without question marks, to the
 * LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ForgotPasswordText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("忘记密码")
                .en("Forgot password")
                .fa("فراموشی رمز عبور")
    }
}
