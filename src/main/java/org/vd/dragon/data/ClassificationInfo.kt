/*
 * Immutable classification record with id, texts, images, link and integer sort, typed as a
 * MultiItem.
 */
package org.vd.dragon.data

import com.aldavio.base.base.MultiItem

data class ClassificationInfo(
    val id: Int,
    val name: String,
    val ico_image: String,
    val link: String,
    val introduce: String,
    val image: String,
    val sort: Int
) : MultiItem
