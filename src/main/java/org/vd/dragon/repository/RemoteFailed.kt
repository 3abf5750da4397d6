/*
 * Sealed set of remote-call failures carrying a code and message; UnKnown is -1, Timeout -100,
 * RequestFailed defaults -200.
 */
package org.vd.dragon.repository

sealed class RemoteFailed(val code: Int, val msg: String) {
    
    class UnKnown internal constructor() : RemoteFailed(-1, "")
    
    class Timeout internal constructor() : RemoteFailed(-100, "")
    
    class TokenExpire(code: Int, msg: String) : RemoteFailed(code, msg)
    
    class RequestFailed(code: Int = -200, msg: String) : RemoteFailed(code, msg)
}
