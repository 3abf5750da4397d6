/*
 * Gives the LanguageKey Chinese, English and Persian labels for others.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object OthersText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("其他").en("Others").fa("دیگر")
    }
}
