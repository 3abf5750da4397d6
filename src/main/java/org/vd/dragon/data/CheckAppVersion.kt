/*
 * Groups version-check data for Android, iOS, macOS and Windows in one object.
 */
package org.vd.dragon.data

data class CheckAppVersion(
    val android: Android,
    val ios: Ios,
    val macos: Macos,
    val windows: Windows
)
