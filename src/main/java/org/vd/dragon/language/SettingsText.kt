/*
 * Supplies Chinese, English and Persian labels for settings.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object SettingsText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("设置")
                .en("Settings")
                .fa("تنظیمات")
    }
}
