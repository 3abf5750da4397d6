/*
 * Language codes that LanguageKey uses as keys in translation maps.
 */
package org.vd.base.lib

object AppLanguageCode {
    const val LANG_ZH = "zh-CN"
    const val LANG_EN = "en-US"
    const val LANG_FA = "fa-IR"
}
