/*
 * Sets Chinese, English and Persian notices that an order was canceled.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object OrderCanceledText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("订单已取消")
                .en("Order canceled")
                .fa("سفارش لغو شد")
    }
}
