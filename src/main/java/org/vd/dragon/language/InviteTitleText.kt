/*
 * Gives the LanguageKey Chinese, English and Persian invite titles describing a free, fast and
 * stable VPN.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object InviteTitleText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("DRAGON免费vpn，速度快稳定")
                .en("DRAGON free VPN, fast and stable")
                .fa("VPN رایگان DRAGON، سریع و پایدار")
    }
}
