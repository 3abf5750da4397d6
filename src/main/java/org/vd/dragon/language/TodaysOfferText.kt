/*
 * Gives the LanguageKey Chinese, English and Persian headings for today's offer.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object TodaysOfferText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("今日优惠")
                .en("Today's offer")
                .fa("پیشنهاد امروز")
    }
}
