/*
 * Holds a %s slot after USD in every language, so callers format it with a per-day price string.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object PricePerDayText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("折合USD%s/天")
                .en("Equivalent to USD%s/day")
                .fa("معادل USD%s/روز")
    }
}
