/*
 * Sets Chinese, English and Persian titles offering free VIP time in return for inviting friends.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object InviteTitle1Text : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("邀请好友，免费领取VIP时长")
                .en("Invite friends and get free VIP time")
                .fa("دوستان خود را دعوت کنید و زمان VIP رایگان بگیرید")
    }
}
