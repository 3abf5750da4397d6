/*
 * Gives the LanguageKey Chinese, English and Persian headings for a record of invitations.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object InvitationRecordText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("邀请记录")
                .en("Invitation record")
                .fa("سوابق دعوت")
    }
}
