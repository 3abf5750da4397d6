/*
 * Supplies the "Change password" label in Chinese, English and Persian through zh, en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ChangePasswordText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("修改密码")
                .en("Change password")
                .fa("تغییر رمز عبور")
    }
}
