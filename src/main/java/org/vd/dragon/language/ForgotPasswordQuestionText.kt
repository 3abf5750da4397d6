/*
 * Supplies Chinese, English and Persian forgot-password questions, each ending in a question mark.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ForgotPasswordQuestionText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("忘记密码？").en("forget the password?").fa("رمز عبور را فراموش کرده اید؟")
    }
}
