/*
 * Supplies Chinese, English and Persian labels for the number of invitees.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object InviteeCountText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("邀请人数")
                .en("Number of invitees")
                .fa("تعداد دعوت‌شدگان")
    }
}
