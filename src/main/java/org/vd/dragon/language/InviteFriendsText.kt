/*
 * Supplies Chinese, English and Persian labels for inviting friends to the LanguageKey.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object InviteFriendsText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("邀请好友")
                .en("Invite friends")
                .fa("دعوت از دوستان")
    }
}
