/*
 * Supplies the user label to the given key in Chinese, English and Persian.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object UserText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("用户")
                .en("User")
                .fa("کاربر")
    }
}
