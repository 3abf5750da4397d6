/*
 * Holds a notice made of a title, text content and an image link.
 */
package org.vd.dragon.data

data class Notice(
    val title: String,
    val content: String,
    val img_url: String
)
