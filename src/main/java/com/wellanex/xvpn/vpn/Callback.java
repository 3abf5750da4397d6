/*
 * Defines integer connection-state codes from zero to three, and a listener method that receives a
 * new status.
 */
package com.wellanex.xvpn.vpn;

public interface Callback {
    public static final int K_Connected = 2;
    public static final int K_Connecting = 1;
    public static final int K_Disconnected = 3;
    public static final int K_IDEL = 0;

    void connectionStatusDidChange(int status);
}
