/*
 * Collects one key's text per language through chained zh, en and fa calls, then stores them in
 * AppLanguage's registry.
 */
package org.vd.base.lib

class LanguageKey(private val key: String) {
    private val languages = mutableMapOf<String, String>()
    private fun addLanguage(lang: String, value: String): LanguageKey {
        languages[lang] = value
        return this
    }

    /**
     * Both branches replace any existing entry with this builder's own map object.
     */
    fun writeTo(map: MutableMap<String, Map<String, String>>) {
        if (!map.containsKey(key)) {
            map[key] = languages
        } else {
            map[key] = languages
        }
    }

    fun zh(value: String) = addLanguage(AppLanguageCode.LANG_ZH, value)

    fun en(value: String) = addLanguage(AppLanguageCode.LANG_EN, value)

    fun fa(value: String) = addLanguage(AppLanguageCode.LANG_FA, value)
}
