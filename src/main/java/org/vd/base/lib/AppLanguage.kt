/*
 * Registers translations under ids, each a map from language code to text, and resolves text into
 * the language last set by updateLang. init runs the registration block, whose language calls
 * store maps through LanguageKey.writeTo, and then indexes every text, so entries added after init
 * resolve by key only. With setCheck(true), misses throw Resources.NotFoundException instead of
 * returning the input text.
 */
package org.vd.base.lib

import android.content.res.Resources
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object AppLanguage {
    private val checkConfig = AtomicBoolean(false)

    fun setCheck(check: Boolean) = checkConfig.set(check)

    private val currentLang = AtomicReference("")

    fun updateLang(lang: String) = currentLang.set(lang)

    private val languages = mutableMapOf<String, Map<String, String>>()

    /**
     * Each registered text points to its key and its sibling translations; a text shared by two
     * keys keeps the one iterated last.
     */
    private val indexMapper = mutableMapOf<String, Pair<String, Map<String, String>>>()

    fun init(invoke: AppLanguage.() -> Unit) {
        invoke(this)
        createIndexMapper()
    }

    private fun createIndexMapper() {
        languages.forEach {
            it.value.forEach { langContent ->
                indexMapper[langContent.value] = Pair(it.key, it.value)
            }
        }
    }

    fun language(key: String, invoke: LanguageKey.() -> Unit): String {
        with(LanguageKey(key)) {
            invoke(this)
            writeTo(languages)
        }
        return key
    }

    /**
     * Example: key "hi" holds en "Hi" and zh "X", and the current language is en-US;
     * getLanguage(value = "X") finds "X" in indexMapper and returns "Hi".
     */
    fun getLanguage(key: String = "", value: String): String {
        return if (key.isEmpty()) {
            if (checkConfig.get() && !indexMapper.containsKey(value)) {
                throw Resources.NotFoundException("not found $value config")
            }
            indexMapper[value]?.second?.get(currentLang.get()) ?: value
        } else {
            val map = languages[key]
            if (map.isNullOrEmpty()) {
                if (checkConfig.get()) {
                    throw Resources.NotFoundException("not found $key config")
                }
                indexMapper[value]?.second?.get(currentLang.get()) ?: value
            } else {
                map[currentLang.get()] ?: value
            }
        }
    }
}

fun String.language(key: String = ""): String = AppLanguage.getLanguage(key, this)

@JvmName("languageOf")
fun language(text: String, key: String = ""): String = text.language(key)
