/*
 * Gives the LanguageKey Chinese, English and Persian text naming four devices.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object FourDevicesText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("4个设备")
                .en("4 devices")
                .fa("4 دستگاه")
    }
}
