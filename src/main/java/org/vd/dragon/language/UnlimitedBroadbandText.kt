/*
 * Supplies the unlimited broadband label to the given key in Chinese, English and Persian.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object UnlimitedBroadbandText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("无限宽带")
                .en("Unlimited broadband")
                .fa("پهنای باند نامحدود")
    }
}
