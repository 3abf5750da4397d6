/*
 * Supplies Chinese, English and Persian messages saying that saving failed.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object SaveFailedText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("保存失败")
                .en("Failed to save")
                .fa("ذخیره ناموفق بود")
    }
}
