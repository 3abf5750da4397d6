/*
 * Passes Chinese, English and Persian subtitles promising unlimited devices and traffic to the
 * LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object InviteSubTitleText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("不限设备，不限流量")
                .en("Unlimited devices, unlimited traffic")
                .fa("دستگاه نامحدود، ترافیک نامحدود")
    }
}
