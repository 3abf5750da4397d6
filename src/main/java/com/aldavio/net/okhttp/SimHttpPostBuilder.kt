/*
 * POST builder exposing a setter for the inherited content type; each call replaces the previous
 * value.
 */
package com.aldavio.net.okhttp

import okhttp3.MediaType

/**
 * FORM和JSON不能同时存在，使用同一个Builder之后设置contentType覆盖之前设置值
 */
class SimHttpPostBuilder : SimHttpBuilder() {
    fun contentType(mediaType: MediaType) {
        this.contentType = mediaType
    }
}
