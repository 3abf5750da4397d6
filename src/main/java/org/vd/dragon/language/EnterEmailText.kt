/*
 * Gives the LanguageKey Chinese, English and Persian hint text asking for an email address.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object EnterEmailText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("请输入邮箱").en("enter your email").fa("لطفا ایمیل خود را وارد کنید")
    }
}
