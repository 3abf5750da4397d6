/*
 * Supplies Chinese, English and Persian messages saying that password retrieval failed.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object PasswordRetrievalFailedText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("找回密码失败")
                .en("Password retrieval failed")
                .fa("بازیابی رمز عبور ناموفق بود")
    }
}
