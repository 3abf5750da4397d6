/*
 * Open class whose only member is the nested singleton MainDemo.
 */
package org.vd.base.router

open class MainNavRouter {

    object MainDemo

}
