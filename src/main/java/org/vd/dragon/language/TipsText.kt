/*
 * Passes Chinese, English and Persian tips headings, separate from TipText's wording.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object TipsText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("温馨提示").en("Tips").fa("راهنمایی های مهربانانه")
    }
}
