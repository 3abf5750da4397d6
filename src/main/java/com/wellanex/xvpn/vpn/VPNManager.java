/*
 * Process-wide singleton the app uses to start, stop and switch the tunnel and to read its status
 * and traffic counters. Commands go out as broadcasts with action "vpn_service" and an integer
 * "action" extra: 1 stops, 2 asks for status, 4 asks for statistics. Replies come back on
 * "vpn_app" to a receiver registered in setApplicationContext. Every status change goes through
 * invokeCallback, whether from a reply, a start method or VPNMonitor; it records currentStatus,
 * tells the listener and starts any link queued by changeURL. Until setApplicationContext runs,
 * the start, stop, mode and change methods return false.
 */
package com.wellanex.xvpn.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class VPNManager {
    private static final String TAG = "vApp";
    public static final String ApplicationPackageName = "com.wellanex.xvpn";
    public static final String ApplicationMainActivity = "com.wellanex.xvpn.MainActivity";
    /**
     * volatile so that the double-checked locking in sharedManager never hands out a partly built
     * instance.
     */
    private volatile static VPNManager g_instance = null;
    private boolean isGlobalMode = false;
    private String currentURI = "";
    private Context applicationContext = null;
    private Callback callback;
    /**
     * Router JSON from setRouterConfiguration, passed to XVPNService as the "router" extra on each
     * startTunnel.
     */
    private String __router__;
    /**
     * Last status that went through invokeCallback; startTunnel, getStatistics and changeURL
     * decide from it.
     */
    private int currentStatus = 0;
    /**
     * Statistics listeners keyed by the hash sent with getStatistics; the reply carries the same
     * hash back to choose the listener, and a second put with the same hash replaces the first.
     */
    private HashMap<String, VPNStatisticsCallback>mCallbacks = new HashMap<>();
    // the link a changeURL starts once the old tunnel's stopped status has arrived
    private String pendingURI = null;

    public static void setDebug(boolean value) {
        Utils.isDebug = value;
    }

    public static boolean isDebug() {
        return Utils.isDebug;
    }

    public static void setLoggerCallback(ILoggerCallback callback) {
        Utils.loggerCallback = callback;
    }
    public static VPNManager sharedManager() {
        if (g_instance == null) {
            synchronized (VPNManager.class) {
                if (g_instance == null) {
                    g_instance = new VPNManager();
                }
            }
        }
        return g_instance;
    }

    public void setVPNConectionStatusCallback(Callback callback) {
        this.callback = callback;
    }

    public void setOnVPNStatisticsCallback(String hash, VPNStatisticsCallback call) {
        mCallbacks.put(hash, call);
    }

    public void setApplicationContext(Context context) {
        // Only the first context is kept, so the receiver and the monitor are set up once however
        // often this is called.
        if(this.applicationContext != null) { return; }
        this.applicationContext = context;

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                // Action 0 carries a status and the current link; action 4 carries four traffic
                // counters for a hash; other values are ignored.
                int action = bundle.getInt("action");
                if (action == 0) {
                    //监听VPN状态
                    int status = bundle.getInt("status");
                    String uri = bundle.getString("uri");
                    // currentURI follows the link the service reports, which may be null, so
                    // stopTunnel and setGlobalMode act on that link.
                    currentURI = uri;
                    invokeCallback(status);
                    Utils.i(TAG, "currentStatus:" + currentStatus);
                } else if (action == 4) {
                    //流量统计
                    String hash = bundle.getString("hash");
                    long dl = bundle.getLong("downloadlink");
                    long ul = bundle.getLong("uploadlink");
                    long mdl = bundle.getLong("mdownloadlink");
                    long mul = bundle.getLong("muploadlink");
                    VPNStatisticsCallback callback = mCallbacks.get(hash);
                    if (callback != null) {
                        callback.onStatisticsResponse(dl, ul, mdl, mul);
                    }
                }
            }
        };

        IntentFilter filterSystem = new IntentFilter("vpn_app");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(this.applicationContext, receiver, filterSystem, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Asks the service for its status (action 2) so a tunnel already running is reflected in
        // currentStatus; the answer arrives as an action 0 reply.
        getConnectionStatus();
        // While the service process is absent, the monitor feeds Disconnected into the same
        // invokeCallback once a second.
        new VPNMonitor(applicationContext, this::invokeCallback).start();
    }

    private void getConnectionStatus() {
        Intent intent = new Intent();
        intent.setAction("vpn_service").setPackage(applicationContext.getPackageName()).putExtra("action", 2);
        this.applicationContext.sendBroadcast(intent);
    }

    public boolean setGlobalMode(boolean newGlobalMode) {
        if (applicationContext == null) {
            return false;
        }
        // An unchanged mode returns true at once. Otherwise the flag is stored before the link
        // check, so a later startTunnel still uses it even when there is no link to reconnect now.
        if (isGlobalMode == newGlobalMode) {
            return true;
        }
        isGlobalMode = newGlobalMode;
        if (Utils.isEmpty(currentURI)) {
            return false;
        }
        return changeURL(currentURI);
    }

    public String getCurrentURI() {
        return currentURI;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    /**
     * Runs on the main thread from the receiver, the monitor's handler and the start methods.
     * pendingURI is consumed only on Disconnected, so the link from changeURL starts after the old
     * tunnel reports it has stopped.
     */
    private void invokeCallback(int status) {
        currentStatus = status;
        if (callback != null) {
            this.callback.connectionStatusDidChange(status);
        }
        if (status == Callback.K_Disconnected && pendingURI != null) {
            String uri = pendingURI;
            pendingURI = null;
            startTunnel(uri);
        }
    }

    public boolean startTunnel(String uri) {
        if (this.applicationContext == null) {
            return false;
        }

        Map<String, Object>map = VPNParser.parse(uri);
        // A null parse result refuses the link before any service is started.
        if (map == null) {
            return false;
        }

        // Already connected or connecting: returns true without starting a second service, and the
        // new link is not used.
        if (currentStatus == Callback.K_Connected || currentStatus == Callback.K_Connecting) {
            return true;
        }
        Intent intent = new Intent(this.applicationContext, XVPNService.class);
        intent.putExtra("uri", uri);
        intent.putExtra("isGlobalMode", this.isGlobalMode);
        if (__router__ != null) {
            intent.putExtra("router", __router__);
        }

        // The status is set to Connecting before the service starts, so a repeated call in the
        // meantime hits the check above.
        invokeCallback(Callback.K_Connecting);

        // Above API 25, a service started from the background has to be a foreground service
        // start.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            this.applicationContext.startForegroundService(intent);
        } else {
            this.applicationContext.startService(intent);
        }
        this.currentURI = uri;
        return true;
    }

    public boolean startSSTPTunnel() {
        if (this.applicationContext == null) {
            return false;
        }
        // No link, mode or router extras are added, and there is no current-status check, unlike
        // startTunnel.
        Intent intent = new Intent(this.applicationContext, SSTPVPNService.class);
        invokeCallback(Callback.K_Connecting);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            this.applicationContext.startForegroundService(intent);
        } else {
            this.applicationContext.startService(intent);
        }
        return true;
    }

    public boolean stopSSTPTunnel() {
        if (this.applicationContext == null) {
            return false;
        }

        Intent intent = new Intent();
        // Same stop broadcast as stopTunnel, but without the currentURI check.
        intent.setAction("vpn_service").setPackage(this.applicationContext.getPackageName()).putExtra("action", 1);
        applicationContext.sendBroadcast(intent);
        return true;
    }

    public boolean stopTunnel() {
        if (this.applicationContext == null) {
            return false;
        }
        // With no known link there is nothing to stop: false, and no broadcast is sent.
        if (Utils.isEmpty(currentURI)) {
            return false;
        }
        Intent intent = new Intent();
        intent.setAction("vpn_service").setPackage(this.applicationContext.getPackageName()).putExtra("action", 1);
        applicationContext.sendBroadcast(intent);
        return true;
    }

    //Send a broadcast to query statistics.
    public void getStatistics(String hash) {
        // Statistics are asked for only while connected; otherwise no broadcast goes out and the
        // listener is not called.
        if (currentStatus != Callback.K_Connected) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction("vpn_service").setPackage(applicationContext.getPackageName()).putExtra("action", 4).putExtra("hash", hash);
        applicationContext.sendBroadcast(intent);
    }

    //切换URL
    public boolean changeURL(String url) {
        // Works only from Connected. It broadcasts a stop, then checks the status after 500 ms on
        // the main thread. If the stop reply came at 200 ms, the status is Disconnected and
        // startTunnel runs at once. If it comes at 800 ms, the link waits in pendingURI until
        // invokeCallback sees Disconnected.
        if (applicationContext == null || Utils.isEmpty(url))  {
            return false;
        }

        if (currentStatus != Callback.K_Connected) {
            return false;
        }

        this.stopTunnel();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (currentStatus == Callback.K_Connected) {
                pendingURI = url;   // the stop has not arrived yet: start when it does
            } else {
                startTunnel(url);
            }
        }, 500);
        return true;
    }

    public void setRouterConfiguration(String data) {
        __router__ = data;
    }

    public interface VPNStatisticsCallback {
        void onStatisticsResponse(long downloadlink, long uploadlink, long download_mlink, long upload_mlink);
    }
}
