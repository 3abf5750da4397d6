/*
 * Supplies Chinese, English and Persian messages saying that starting or opening failed.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object StartFailedText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("启动失败")
                .en("Failed to open")
                .fa("باز کردن ناموفق بود")
    }
}
