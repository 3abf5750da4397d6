/*
 * Supplies Chinese, English and Persian short tip headings to the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object TipText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("提示")
                .en("Tip")
                .fa("نکته")
    }
}
