/*
 * Gives the LanguageKey Chinese, English and Persian messages that two password entries do not
 * match.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object PasswordsDifferText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("两次密码输入不一致")
                .en("The two passwords do not match")
                .fa("دو رمز عبور وارد شده یکسان نیستند")
    }
}
