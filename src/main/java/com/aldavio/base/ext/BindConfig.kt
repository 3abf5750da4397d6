package com.aldavio.base.ext

/**
 * idsMapping: 底部导航的menu id -> ViewPager2的页面位置
 */
class BindConfig(val idsMapping: Map<Int, Int>, val smoothScroll: Boolean)
