/*
 * Supplies Chinese, English and Persian button labels that lead to the settings screen.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object GoToSettingsText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("去设置")
                .en("Go to settings")
                .fa("رفتن به تنظیمات")
    }
}
