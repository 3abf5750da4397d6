/*
 * Gives the LanguageKey Chinese, English and Persian notices that a limited-time offer has
 * started.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LimitedOfferStartedText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("限时优惠已开启")
                .en("Limited time offer has started")
                .fa("پیشنهاد ویژه با زمان محدود آغاز شد")
    }
}
