/*
 * Gives the language key the about-us description as Chinese, English and Persian text, through
 * the chained calls zh, en and fa. The three strings carry the same message, each in its own
 * language.
 */
package org.vd.dragon.language

import org.vd.base.lib.LanguageKey

internal object AboutUsDescText : (LanguageKey) -> Unit {
    override fun invoke(language: LanguageKey) {
        language.zh("DRAGON 于 2021 年由一群儿时挚友在新加坡发起成立。他们曾长期居住在世界的不同角落，但却看到了相同的画面：日益加剧的网络审查、内容控制和侵入性的政府监视。换言之，他们看到了对普及型互联网安全工具的旺盛需求。互联网自由是我们的核心价值观，因此我们持续参与到多个数字权利项目。我们向需求者提供紧急 VPN 访问权限，帮助应对网络监控和审查！")
                .en("DRAGON was launched in Singapore in 2021 by a group of childhood friends. They have lived in different corners of the world for a long time, but they see the same picture: increasing online censorship, content control and intrusive government surveillance. In other words, they see strong demand for ubiquitous Internet security tools. Internet freedom is a core value for us, so we continue to be involved in multiple digital rights projects. We provide emergency VPN access to those who ask for it to help combat network surveillance and censorship!")
                .fa("DRAGON در سال 2021 توسط گروهی از دوستان دوران کودکی در سنگاپور راه اندازی شد. آنها برای مدت طولانی در گوشه و کنار جهان زندگی کرده اند، اما تصویر مشابهی را می بینند: افزایش سانسور آنلاین، کنترل محتوا و نظارت سرزده دولت. به عبارت دیگر، آنها شاهد تقاضای قوی برای ابزارهای امنیت اینترنتی در همه جا هستند. آزادی اینترنت برای ما یک ارزش اصلی است، بنابراین ما همچنان در پروژه‌های حقوق دیجیتال متعدد شرکت می‌کنیم. ما دسترسی اضطراری VPN را برای کسانی که درخواست آن را دارند برای کمک به مبارزه با نظارت و سانسور شبکه ارائه می دهیم!")
    }
}
