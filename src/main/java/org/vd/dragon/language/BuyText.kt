/*
 * Supplies the "Buy" button text in three languages through zh, en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object BuyText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("购买")
                .en("Buy")
                .fa("خرید")
    }
}
