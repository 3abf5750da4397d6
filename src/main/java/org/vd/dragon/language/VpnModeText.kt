/*
 * Supplies the VPN mode label to the given key in Chinese, English and Persian.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object VpnModeText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("模式切换")
                .en("VPN Mode")
                .fa("حالت VPN")
    }
}
