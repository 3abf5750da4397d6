package org.vd.dragon.home.navigation

import android.content.Context

fun isFirstLaunch(context: Context): Boolean {
    val sharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
    return sharedPreferences.getBoolean("isFirstLaunch_home_menu", true)
}

fun setFirstLaunch(context: Context, isFirst: Boolean) {
    val sharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()
    editor.putBoolean("isFirstLaunch_home_menu", isFirst)
    editor.apply()
}
