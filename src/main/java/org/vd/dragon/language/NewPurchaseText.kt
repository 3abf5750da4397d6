/*
 * Supplies Chinese, English and Persian labels for a new purchase to the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object NewPurchaseText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("新购")
                .en("New purchase")
                .fa("خرید جدید")
    }
}
