/*
 * Background watchdog that checks once a second whether the VPN service process exists. While it
 * is absent, the watchdog reports Disconnected to the given callback on the main thread, repeating
 * every second.
 */
package com.wellanex.xvpn.vpn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class VPNMonitor implements Runnable {

    /**
     * A main-looper handler moves the callback off the polling thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            callback.connectionStatusDidChange(msg.what);
        }
    };

    private final Context context;
    private final Callback callback;

    public VPNMonitor(Context context, Callback callback) {
        this.context= context;
        this.callback = callback;
    }

    public void start() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        try {
            // Loops until the thread is interrupted; any Throwable, InterruptedException included,
            // ends it silently.
            while (true) {
                Thread.sleep(1000);
                if (!Utils.isVPNProcessAlive(context)) {
                    handler.sendEmptyMessage(Callback.K_Disconnected);
                }
            }
        } catch (Throwable ignored) {}
    }
}
