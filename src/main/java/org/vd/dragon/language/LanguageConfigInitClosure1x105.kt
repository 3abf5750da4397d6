package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object LanguageConfigInitClosure1x105 : Function1<LanguageKey, Unit> {
    override fun invoke(language: LanguageKey) {
        language.zh("请输入用户名").en("enter account").fa("لطفا نام کاربری را وارد کنید")
    }
}
