/*
 * Gives the LanguageKey Chinese, English and Persian labels for a Telegram group.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object TelegramGroupText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("Telegram群组")
                .en("Telegram Group")
                .fa("گروه تلگرام")
    }
}
