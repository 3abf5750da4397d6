/*
 * onStartCommand builds the core's JSON configuration with configuration. It then establishes the
 * TUN interface and starts the core, which calls back into setup, vpnProtect and
 * onReceiveIPPacket. establish caches the descriptor in mInterface, so the core's setup call gets
 * the interface already built for this start. stopCore releases the core and then the descriptor,
 * and both it and stop can run more than once. Every status change goes through setStatus, so each
 * transition is broadcast. sendStatistics keeps the last running totals so it can report per-query
 * deltas.
 */
package com.wellanex.xvpn.vpn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.core.content.ContextCompat;

import com.wellanex.xvpn.R;

import org.json.JSONObject;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import pi.AndroidPoint;
import pi.AndroidVPNService;
import pi.Pi;

/**
 * The VPN service VPNManager.startTunnel starts (process ":xVPNService"). From the start extras (uri,
 * isGlobalMode, router) it builds the core's configuration through VPNParser, establishes the TUN device and runs
 * the Go core through pi.AndroidPoint. It answers the "vpn_service" broadcasts (action 1 stop, 2 status,
 * 4 statistics with a hash) and reports on "vpn_app": {action 0, status, uri} on each change and on request,
 * {action 4, hash, downloadlink, uploadlink, mdownloadlink, muploadlink} as longs.
 * Status: 1 connecting, 2 connected, 3 disconnected.
 */
public class XVPNService extends VpnService implements AndroidVPNService {
    private static final String TAG = "vApp";
    private static final String FORGROUND_CHANNEL_ID = "xvpn_forground_id";
    private static final String FORGROUND_CHANNEL_NAME = "VPN 服务守护进程";
    /**
     * A fixed id, so the repeated startForeground calls from onCreate and onStartCommand update
     * one notification and do not add another.
     */
    private static final int FORGROUND_NOTIFICATION_ID = 1000001;
    /**
     * Passed as the second argument of every queryStatistics call.
     */
    private static final String PLATFORM = "android";

    /**
     * Null whenever no core is running. stopCore clears it before stopping, so a repeated stop
     * finds nothing to stop.
     */
    private AndroidPoint androidPoint;
    /**
     * The established TUN descriptor, shared by establish, setup and stopCore. It is null when
     * closed.
     */
    private ParcelFileDescriptor mInterface;
    private BroadcastReceiver receiver;
    /**
     * Set from each valid start and echoed in every status broadcast. It stays empty until the
     * first valid start.
     */
    private String uri = "";
    /**
     * It is 0 before the first start and matches none of the three states.
     */
    private int status = 0;
    // the core's running totals at the last statistics query, to give the bytes since then
    private long lastDownload = 0;
    private long lastUpload = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        startForgroundNotification();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing action gives -1, which matches no branch, so the broadcast is ignored.
                // The same goes for any other unlisted action.
                int action = intent.getIntExtra("action", -1);
                Utils.i(TAG, "vpn_service action:" + action);
                if (action == 1) {
                    stop();
                } else if (action == 2) {
                    sendStatus();
                } else if (action == 4) {
                    sendStatistics(intent.getStringExtra("hash"));
                }
            }
        };
        IntentFilter filter = new IntentFilter("vpn_service");
        // Registered as not exported, so only broadcasts from this app reach the receiver.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Posted again on every start command, not only in onCreate.
        startForgroundNotification();
        // A start with no intent, or one whose uri Utils.isEmpty reports empty, shuts the service
        // down instead of connecting.
        if (intent == null || Utils.isEmpty(intent.getStringExtra("uri"))) {
            stop();
            return START_NOT_STICKY;
        }
        // establish returns a cached descriptor if one exists. So a restart while connecting or
        // connected must first close the old core and interface to get a fresh TUN built.
        if (status == Callback.K_Connecting || status == Callback.K_Connected) {
            stopCore();
        }
        uri = intent.getStringExtra("uri");
        // Broadcast before any setup, so listeners see connecting, then connected, or disconnected
        // if a step throws.
        setStatus(Callback.K_Connecting);
        try {
            // These VPNParser settings are set before parse and GetRouting run, so the
            // configuration reflects this start's router and mode.
            VPNParser.__router__ = intent.getStringExtra("router");
            VPNParser.setGlobalEnable(intent.getBooleanExtra("isGlobalMode", false));
            VPNParser.setLogLevel(Utils.isDebug ? "debug" : "error");
            String config = configuration(VPNParser.parse(uri));

            // The interface is built before the core starts, so the core's setup call gets this
            // same cached descriptor.
            establish();
            Pi.initV2Env(getFilesDir().getAbsolutePath());
            androidPoint = new AndroidPoint(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1);
            androidPoint.startVPN(config);
            // Reset for each new core, so the first statistics query after connecting measures
            // from zero.
            lastDownload = 0;
            lastUpload = 0;
            setStatus(Callback.K_Connected);
        } catch (Throwable e) {
            Utils.i(TAG, "vpn start failure:" + e);
            stop();
        }
        // All paths return START_NOT_STICKY.
        return START_NOT_STICKY;
    }

    /** The core's configuration: the parsed link's log, dns and outbounds, with the routing of GetRouting. */
    static String configuration(Map<String, Object> node) {
        // A parsed link without outbounds is rejected, and its "xx" entry goes into the message.
        if (node.get("outbounds") == null) {
            throw new IllegalArgumentException("not a link the core takes: " + node.get("xx"));
        }
        // Only log, dns and outbounds are copied from the parsed node. Any other keys are dropped,
        // and routing always comes from GetRouting.
        Map<String, Object> config = new HashMap<>();
        config.put("log", node.get("log"));
        config.put("dns", node.get("dns"));
        config.put("outbounds", node.get("outbounds"));
        config.put("routing", VPNParser.GetRouting());
        return new JSONObject(config).toString();
    }

    /** The TUN device: 198.18.0.1/30, all routes, the DNS servers; the core keeps its own sockets outside through vpnProtect. */
    private synchronized ParcelFileDescriptor establish() throws Exception {
        // synchronized with this early return, so onStartCommand and the core's setup call build
        // at most one interface between closes.
        if (mInterface != null) {
            return mInterface;
        }
        Builder builder = new Builder();
        builder.setSession(getString(R.string.vpn_app_name));
        builder.setMtu(1500);
        builder.addAddress(InetAddress.getByName("198.18.0.1"), 30);
        builder.addRoute(InetAddress.getByName("0.0.0.0"), 0);
        for (String dns : Utils.getDnsServers(this)) {
            builder.addDnsServer(InetAddress.getByName(dns));
        }
        // In blocking mode, reads on the descriptor wait for a packet instead of returning empty.
        builder.setBlocking(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // setMetered exists only from API 29, so older versions keep the platform default.
            builder.setMetered(false);
        }
        mInterface = builder.establish();
        // Builder.establish returns null when the app has no VPN permission or it was revoked.
        // That is turned into an exception so the caller's failure path runs.
        if (mInterface == null) {
            throw new IllegalStateException("VPN not prepared");
        }
        return mInterface;
    }

    private void stopCore() {
        // The field is cleared before the call, so the stop from stop and the later one from
        // onDestroy stop the core only once. The core is stopped before the TUN is closed.
        AndroidPoint point = androidPoint;
        androidPoint = null;
        if (point != null) {
            try {
                point.stopVPN();
            } catch (Throwable e) {
                Utils.i(TAG, "vpn stop failure:" + e);
            }
        }
        ParcelFileDescriptor tun = mInterface;
        mInterface = null;
        if (tun != null) {
            try {
                tun.close();
            } catch (Exception ignored) {
            }
        }
    }

    private void stop() {
        stopCore();
        // Broadcasts disconnected before the service stops itself and removes its notification.
        setStatus(Callback.K_Disconnected);
        stopForeground(true);
        stopSelf();
    }

    private void setStatus(int newStatus) {
        status = newStatus;
        sendStatus();
    }

    private void sendStatus() {
        // setPackage limits the broadcast to receivers in this app.
        Intent intent = new Intent("vpn_app").setPackage(getPackageName());
        intent.putExtra("action", 0);
        intent.putExtra("status", status);
        intent.putExtra("uri", uri);
        sendBroadcast(intent);
    }

    private void sendStatistics(String hash) {
        long download = 0;
        long upload = 0;
        AndroidPoint point = androidPoint;
        // The core is only queried while connected. Otherwise both totals stay 0.
        if (point != null && status == Callback.K_Connected) {
            download = point.queryStatistics("downlink", PLATFORM);
            upload = point.queryStatistics("uplink", PLATFORM);
        }
        Intent intent = new Intent("vpn_app").setPackage(getPackageName());
        intent.putExtra("action", 4);
        intent.putExtra("hash", hash);
        // For example, a previous total of 1000 and a current total of 1500 give downloadlink 500
        // and mdownloadlink 1500. When the totals drop, as when the previous total was 1500 and
        // the core is gone so the reading is 0, max keeps the delta at 0 instead of negative.
        intent.putExtra("downloadlink", Math.max(0L, download - lastDownload));
        intent.putExtra("uploadlink", Math.max(0L, upload - lastUpload));
        intent.putExtra("mdownloadlink", download);
        intent.putExtra("muploadlink", upload);
        // Updated after every query, including zero readings, so the next delta starts from what
        // was just reported.
        lastDownload = download;
        lastUpload = upload;
        sendBroadcast(intent);
    }

    private void startForgroundNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Created on every call. Re-creating a channel with an existing id does not add a second
        // channel.
        manager.createNotificationChannel(new NotificationChannel(FORGROUND_CHANNEL_ID, FORGROUND_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT));
        Intent launch = new Intent(Intent.ACTION_MAIN).setPackage(getPackageName()).addCategory(Intent.CATEGORY_LAUNCHER);
        // Tapping the notification opens this app's launcher activity. The intent is immutable.
        PendingIntent activity = PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        String appName = String.valueOf(getApplicationInfo().loadLabel(getPackageManager()));
        Notification notification = new Notification.Builder(this, FORGROUND_CHANNEL_ID)
                .setContentTitle(getString(R.string.notification_running_title, appName))
                .setContentText(getString(R.string.notification_running_warn, appName))
                .setContentIntent(activity)
                .setAutoCancel(false)
                .setSmallIcon(R.drawable.ic_logo_service)
                .build();
        try {
            // A failure here is only logged, and the start continues.
            startForeground(FORGROUND_NOTIFICATION_ID, notification);
        } catch (Exception e) {
            Utils.i(TAG, "startForeground failure:" + e);
        }
    }

    @Override
    public void onRevoke() {
        // Called when the system takes the VPN away. The service then tears down exactly as it
        // does on an explicit stop.
        stop();
    }

    @Override
    public void onDestroy() {
        // Does not broadcast a status change; only stop does that. The receiver is unregistered
        // once and then cleared.
        stopCore();
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    // called by the core

    @Override
    public long setup(String config) {
        try {
            // Hands the core the descriptor of the shared interface, building it if the earlier
            // call did not. Failures return -1 instead of throwing into the core.
            return establish().getFd();
        } catch (Exception e) {
            Utils.i(TAG, "setup failure:" + e);
            return -1L;
        }
    }

    @Override
    public boolean vpnProtect(long fd) {
        // The core's long descriptor is narrowed to int for VpnService.protect, which keeps that
        // socket's traffic out of the tunnel.
        return protect((int) fd);
    }

    @Override
    public void onReceiveIPPacket(byte[] packet) {
        // the core reads and writes the TUN device through the descriptor setup() gave it
    }
}
