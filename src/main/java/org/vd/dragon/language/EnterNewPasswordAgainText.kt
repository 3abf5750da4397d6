/*
 * Gives the LanguageKey Chinese, English and Persian prompts asking the user to repeat a new
 * password.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object EnterNewPasswordAgainText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("请再次输入新密码")
                .en("Please enter new password again")
                .fa("لطفاً رمز عبور جدید را دوباره وارد کنید")
    }
}
