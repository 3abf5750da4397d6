/*
 * Supplies the failed password change message in Chinese, English and Persian through zh, en and
 * fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ChangePasswordFailedText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("修改密码失败")
                .en("Failed to change password")
                .fa("تغییر رمز عبور ناموفق بود")
    }
}
