/*
 * Supplies Chinese, English and Persian labels for online customer service.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object OnlineServiceText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("在线客服")
                .en("Online Service")
                .fa("پشتیبانی آنلاین")
    }
}
