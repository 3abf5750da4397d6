package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x34 : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("购买")
                .en("Buy")
                .fa("خرید")
    }
}
