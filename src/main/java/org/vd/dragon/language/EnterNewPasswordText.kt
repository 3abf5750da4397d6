/*
 * Passes Chinese, English and Persian prompts asking for a new password through the zh, en, fa
 * chain.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object EnterNewPasswordText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("请输入新密码")
                .en("Please enter a new password")
                .fa("لطفاً رمز عبور جدید را وارد کنید")
    }
}
