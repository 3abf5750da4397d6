/*
 * Supplies the "App Center" label in Chinese, English and Persian through zh, en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object AppCenterText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("应用中心")
                .en("App Center")
                .fa("مرکز برنامه‌ها")
    }
}
