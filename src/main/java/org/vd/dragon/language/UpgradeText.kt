/*
 * Supplies the upgrade label to the given key in Chinese, English and Persian.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object UpgradeText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("升级")
                .en("Upgrade")
                .fa("ارتقا")
    }
}
