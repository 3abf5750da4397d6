package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x41 : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("分享失败")
                .en("Sharing failed")
                .fa("اشتراک‌گذاری ناموفق بود")
    }
}
