/*
 * Builder for GET requests that adds nothing to SimHttpBuilder.
 */
package com.aldavio.net.okhttp

class SimHttpGetBuilder : SimHttpBuilder() {

}
