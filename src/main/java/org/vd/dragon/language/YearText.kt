/*
 * Supplies the year unit label to the given key in Chinese, English and Persian.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object YearText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("年")
                .en("years")
                .fa("سال")
    }
}
