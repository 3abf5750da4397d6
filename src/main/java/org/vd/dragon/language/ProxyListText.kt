/*
 * Gives the LanguageKey Chinese, English and Persian headings for a proxy list.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ProxyListText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("节点列表")
                .en("Proxy List")
                .fa("لیست پروکسی‌ها")
    }
}
