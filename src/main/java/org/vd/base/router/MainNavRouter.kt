package org.vd.base.router

class MainNavRouter {

    object MainDemo

}
