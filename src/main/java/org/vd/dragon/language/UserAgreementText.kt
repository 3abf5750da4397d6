/*
 * Supplies the user agreement title to the given key in Chinese, English and Persian.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object UserAgreementText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("用户协议")
                .en("User Agreement")
                .fa("توافقنامه کاربر")
    }
}
