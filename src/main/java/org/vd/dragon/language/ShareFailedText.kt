/*
 * Gives the LanguageKey Chinese, English and Persian messages saying that sharing failed.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ShareFailedText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("分享失败")
                .en("Sharing failed")
                .fa("اشتراک‌گذاری ناموفق بود")
    }
}
