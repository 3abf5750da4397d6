/*
 * Gives the LanguageKey Chinese, English and Persian text about choosing a proxy.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object SelectProxyText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("未选中节点")
                .en("Select Proxy")
                .fa("یک پروکسی انتخاب کنید")
    }
}
