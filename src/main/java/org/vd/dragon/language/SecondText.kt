/*
 * Chains zh, en and fa on the LanguageKey with a plural second unit.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object SecondText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("秒")
                .en("seconds")
                .fa("ثانیه")
    }
}
