package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x75 : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("覆盖全球")
                .en("Global coverage")
                .fa("پوشش جهانی")
    }
}
