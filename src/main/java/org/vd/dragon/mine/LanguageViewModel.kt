/*
 * Builds the three selectable languages, marks the one equal to the current language, and posts
 * them on languageMode; choosing one stores it, applies it through AppLanguage, rebuilds the list
 * so the mark moves, then posts the code.
 */
package org.vd.dragon.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.vd.base.lib.AppLanguage
import org.vd.base.lib.language
import org.vd.dragon.config.AppConfig
import org.vd.dragon.data.LanguageBean

class LanguageViewModel: ViewModel() {

    val languageMode = MutableLiveData<List<LanguageBean>>()
    val languageChange = MutableLiveData<String>()

    fun getLanguageMode() {
        val languageModeData = listOf(
            LanguageBean(0, "en-US", "英语".language()),
            LanguageBean(0, "zh-CN", "简体中文".language()),
            LanguageBean(0, "fa-IR", "波斯语".language()),
        )
        languageModeData.forEach {
            // If currentLang() matches none of these three codes, no entry is selected.
            it.isSelect = AppConfig.currentLang() == it.lang
        }
        languageMode.postValue(languageModeData)
    }

    fun setCurrentLang(data: LanguageBean) {
        AppConfig.appLang = data.lang
        AppLanguage.updateLang(data.lang)
        getLanguageMode()
        languageChange.postValue(data.lang)
    }
}
