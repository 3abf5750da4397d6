/*
 * Each init call returns a new WebViewTitleBarBuilder around the given WebTitleBarBinding.
 */
package org.vd.base.view

import org.vd.dragon.databinding.WebTitleBarBinding

object WebViewTitleBar {

    fun init(binding: WebTitleBarBinding)  : WebViewTitleBarBuilder{
        return WebViewTitleBarBuilder(binding)
    }

}
