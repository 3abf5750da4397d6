/*
 * Plain immutable pair of a display title and a URL string.
 */
package com.aldavio.base.func

class DevBaseUrl(val title: String, val url: String)
