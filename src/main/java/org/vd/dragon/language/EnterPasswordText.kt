/*
 * Chains Chinese, English and Persian hint text asking for a password on the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object EnterPasswordText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("请输入密码").en("enter password").fa("لطفا رمز عبور را وارد کنید")
    }
}
