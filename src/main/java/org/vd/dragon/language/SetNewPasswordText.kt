/*
 * Passes Chinese, English and Persian prompts to set a new password through the zh, en, fa chain.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object SetNewPasswordText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("请设置新密码")
                .en("Please set a new password")
                .fa("لطفاً رمز عبور جدید را تنظیم کنید")
    }
}
