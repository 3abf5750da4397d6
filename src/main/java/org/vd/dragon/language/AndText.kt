/*
 * Supplies the conjunction "and" in three languages through zh, en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object AndText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("和").en("and").fa("و")
    }
}
