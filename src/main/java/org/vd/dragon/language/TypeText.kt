/*
 * Supplies the type label to the given key in Chinese, English and Persian.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object TypeText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("类型")
                .en("Type")
                .fa("نوع")
    }
}
