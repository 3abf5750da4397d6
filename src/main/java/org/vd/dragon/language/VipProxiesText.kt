/*
 * Supplies the VIP proxies label to the given key in Chinese, English and Persian.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object VipProxiesText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("付费节点")
                .en("VIP Proxies")
                .fa("پروکسی‌های VIP")
    }
}
