/*
 * Chains zh, en and fa on the LanguageKey with a plural day unit.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object DayText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("天")
                .en("days")
                .fa("روز")
    }
}
