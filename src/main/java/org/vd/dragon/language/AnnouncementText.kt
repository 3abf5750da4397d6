/*
 * Supplies the "Announcement" label in Chinese, English and Persian through zh, en and fa.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object AnnouncementText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("公告")
                .en("Announcement")
                .fa("اطلاعیه")
    }
}
