/*
 * Supplies Chinese, English and Persian acknowledgement button labels to the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object OkText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("我知道了")
                .en("OK")
                .fa("متوجه شدم")
    }
}
