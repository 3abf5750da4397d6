/*
 * Chains zh, en and fa on the LanguageKey with a plural minute unit.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object MinuteText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("分钟")
                .en("minutes")
                .fa("دقیقه")
    }
}
