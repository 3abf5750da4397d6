/*
 * Supplies the "Failed to close" message in Chinese, English and Persian through zh, en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object CloseFailedText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("关闭失败")
                .en("Failed to close")
                .fa("بستن ناموفق بود")
    }
}
