/*
 * Defines five fixed constants naming the kinds of app item click.
 */
package org.vd.dragon.app

enum class AppItemClickType {
    BANNER, CLASSIFYMORE, HOTMORE, CLASSIFY, HOT
}
