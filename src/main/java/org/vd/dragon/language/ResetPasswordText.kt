/*
 * Supplies Chinese, English and Persian titles for resetting a password.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ResetPasswordText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("重置密码")
                .en("Reset password")
                .fa("بازنشانی رمز عبور")
    }
}
