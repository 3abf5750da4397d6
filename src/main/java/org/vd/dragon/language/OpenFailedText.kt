/*
 * Chains Chinese, English and Persian open-failure messages on the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object OpenFailedText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("打开失败").en("Open failed").fa("باز نشد")
    }
}
