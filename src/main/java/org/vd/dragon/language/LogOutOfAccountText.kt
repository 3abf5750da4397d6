/*
 * Supplies Chinese, English and Persian labels for logging out of the account.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LogOutOfAccountText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("退出账户")
                .en("Log out of account")
                .fa("خروج از حساب کاربری")
    }
}
