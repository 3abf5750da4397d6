/*
 * Supplies the username-too-long message in three languages; the 32-character limit appears only
 * in the text.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object UsernameTooLongText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("用户名长度不能大于32位").en("Username length cannot be longer than 32 characters").fa("طول نام کاربری نمی تواند بیشتر از 32 کاراکتر باشد")
    }
}
