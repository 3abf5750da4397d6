/*
 * Supplies Chinese, English and Persian hint text asking the user for an account name.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object EnterAccountText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("请输入用户名").en("enter account").fa("لطفا نام کاربری را وارد کنید")
    }
}
