/*
 * Gives the LanguageKey Chinese, English and Persian labels for requesting a verification code.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object GetVerifyCodeText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("获取验证码")
                .en("Get verification code")
                .fa("دریافت کد تأیید")
    }
}
