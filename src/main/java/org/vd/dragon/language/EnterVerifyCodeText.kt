/*
 * Gives the LanguageKey Chinese, English and Persian prompts to type in a verification code.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object EnterVerifyCodeText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("请输入验证码")
                .en("Enter the verification code")
                .fa("کد تأیید را وارد کنید")
    }
}
