/*
 * Supplies the prompt to confirm a new password in Chinese, English and Persian through zh, en and
 * fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ConfirmNewPasswordText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("请确认新密码")
                .en("Please confirm new password")
                .fa("لطفاً رمز عبور جدید را تأیید کنید")
    }
}
