/*
 * Lets implementers receive log output as a tag and message pair.
 */
package com.wellanex.xvpn.vpn;

public interface ILoggerCallback {
    void log(String tag, String message);
}
