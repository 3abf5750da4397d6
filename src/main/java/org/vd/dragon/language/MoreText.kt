/*
 * Gives the LanguageKey Chinese, English and Persian labels for showing more.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object MoreText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("查看更多")
                .en("More")
                .fa("بیشتر")
    }
}
