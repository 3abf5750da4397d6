/*
 * Supplies the username-too-short message in three languages; the 8-character limit appears only
 * in the text.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object UsernameTooShortText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("用户名长度不能小于8位").en("Username length cannot be less than 8 characters").fa("طول نام کاربری نمی تواند کمتر از 8 کاراکتر باشد")
    }
}
