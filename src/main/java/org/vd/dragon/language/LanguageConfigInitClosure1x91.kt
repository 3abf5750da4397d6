package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x91 : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("续费")
                .en("Renewal")
                .fa("تمدید")
    }
}
