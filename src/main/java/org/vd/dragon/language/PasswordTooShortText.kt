/*
 * States an 8-character minimum in all three languages; only the wording is held here, and no
 * length is checked.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object PasswordTooShortText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("密码长度不能小于8位").en("The password length cannot be less than 8 characters").fa("طول رمز عبور نباید کمتر از 8 کاراکتر باشد")
    }
}
