/*
 * Chains zh, en and fa on the LanguageKey with a plural hour unit.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object HourText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("小时")
                .en("hours")
                .fa("ساعت")
    }
}
