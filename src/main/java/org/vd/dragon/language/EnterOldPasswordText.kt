/*
 * Supplies the LanguageKey with Chinese, English and Persian prompts asking for the old password.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object EnterOldPasswordText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("请输入旧密码")
                .en("Please enter old password")
                .fa("لطفاً رمز عبور قبلی را وارد کنید")
    }
}
