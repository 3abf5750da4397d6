/*
 * Creates a new DevComponent on this view's context and binds the hidden trigger to this view.
 */
package com.aldavio.base.func

import android.view.View

fun View.bindDevAction(releasePwd:String,triggerCount: Int = 7,onShowDevAction: DevComponent.()->Unit):DevComponent{
    return DevComponent(context).bindDevAction(this,releasePwd,triggerCount,onShowDevAction)
}
