package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x138 : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("应用中心")
                .en("App Center")
                .fa("مرکز برنامه‌ها")
    }
}
