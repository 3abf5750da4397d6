/*
 * Supplies Chinese, English and Persian text about choosing a node, passed in zh, en, fa order.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object SelectNodeText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("未选择节点")
                .en("Please select a node")
                .fa("لطفاً یک سرور انتخاب کنید")
    }
}
