/*
 * Defines lookup keys for localized texts and sets up AppLanguage with the configured language and
 * the LanguageTexts table.
 */
package org.vd.dragon.language

import org.vd.base.lib.AppLanguage
import org.vd.dragon.config.AppConfig

object LanguageConfig {
    const val PROXIES_BUY_MESSAGE ="PROXIES_BUY_MESSAGE"
    const val ABOUT_US_DESC ="ABOUT_US_DESC"
    const val INVITE_TITLE ="INVITE_TITLE"
    const val INVITE_TITLE_1 ="INVITE_TITLE_1"
    const val INVITE_SUB_TITLE ="INVITE_SUB_TITLE"




    /**
     * Sets the language from AppConfig before loading LanguageTexts.
     */
    fun init() {
        AppLanguage.updateLang(AppConfig.currentLang())
        AppLanguage.init(LanguageTexts)
    }
}
