package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x29 : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("启动失败")
                .en("Failed to open")
                .fa("باز کردن ناموفق بود")
    }
}
