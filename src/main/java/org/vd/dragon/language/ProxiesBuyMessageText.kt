/*
 * Supplies a long Chinese, English and Persian message urging purchase or renewal, and tells
 * recent buyers their membership is credited within 1 minute; every language gives the same 1
 * minute figure.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object ProxiesBuyMessageText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("请购买或续费后体验畅快感受，如果您刚购买完请耐心等耐，会员会在1分钟内到账")
                .en("Please buy or renew to enjoy a smooth experience. If you have just made a purchase, please be patient: your membership will be credited within 1 minute.")
                .fa("لطفاً برای تجربه‌ای روان، اشتراک بخرید یا آن را تمدید کنید. اگر به‌تازگی خرید کرده‌اید، لطفاً صبور باشید؛ عضویت شما ظرف 1 دقیقه فعال می‌شود.")
    }
}
