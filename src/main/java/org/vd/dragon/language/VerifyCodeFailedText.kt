/*
 * Supplies the message for a failed verification code request in Chinese, English and Persian.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object VerifyCodeFailedText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("获取验证码失败")
                .en("Failed to obtain verification code")
                .fa("دریافت کد تأیید ناموفق بود")
    }
}
