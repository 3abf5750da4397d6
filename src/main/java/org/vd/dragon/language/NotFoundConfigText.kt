/*
 * Gives the LanguageKey Chinese, English and Persian notices that no configuration was obtained.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object NotFoundConfigText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("未获取到配置")
                .en("Configuration not obtained")
                .fa("پیکربندی به دست نیامده است")
    }
}
