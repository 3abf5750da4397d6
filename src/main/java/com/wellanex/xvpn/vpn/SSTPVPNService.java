/*
 * Runs a foreground VPN service that opens a TLS tunnel on a background thread while it builds a
 * tun interface that routes all IPv4 traffic. A reader thread copies each packet from the
 * interface into AndroidPoint, onReceiveIPPacket writes packets it is given back to the interface,
 * and vpnProtect exempts a socket by descriptor. mInterface is shared across threads: the reader
 * loops while it is non-null, and close clears it after closing the descriptor. A "vpn_service"
 * broadcast with action 1 triggers close.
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
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.wellanex.xvpn.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import pi.AndroidPoint;
import pi.AndroidVPNService;

public class SSTPVPNService extends VpnService implements AndroidVPNService {
    private static final String FORGROUND_CHANNEL_ID = "sstp_vpn_forground_id";
    private static final String FORGROUND_CHANNEL_NAME = "SSTP VPN 服务守护进程";
    private static final int FORGROUND_NOTIFICATION_ID = 1000002;
    private FileInputStream inputStream;
    private Thread inputThread;
    private Thread networkThread;
    private FileOutputStream outputStream;
    private Thread outputThread;
    private String TAG = "vApp";
    /**
     * The second argument is true on API 25 (N_MR1) and above.
     */
    private final AndroidPoint androidPoint = new AndroidPoint(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1);
    /**
     * volatile, so the reader thread sees close() clear it and leaves its loop.
     */
    private volatile ParcelFileDescriptor mInterface;
    private BroadcastReceiver receiver;
    /**
     * Set from the network thread and read in close; it stays null until that thread runs.
     */
    SSLTunnel tunnel;

    @Override
    public void onCreate() {
        super.onCreate();
        startForgroundNotification(getApplicationContext());
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra reads as 0 and is ignored; only 1 closes the service.
                int action = intent.getIntExtra("action", 0);
                Log.i(TAG, "action:" + action);
                if (action == 1) {
                    close();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("vpn_service");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app.
        ContextCompat.registerReceiver(getApplication(), broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        this.receiver = broadcastReceiver;
    }

    @Override
    public void onDestroy() {
        if (this.receiver != null) {
            // Unregistered from the same application context it was registered on; clearing the
            // field prevents a repeat unregister.
            getApplication().unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        super.onDestroy();
    }

    private void close() {
        // stopSelf only requests shutdown, so the interface and the socket are closed right after
        // it.
        stopSelf();
        // A local copy of the volatile field gives one read for both the null check and the close.
        ParcelFileDescriptor parcelFileDescriptor = this.mInterface;
        if (parcelFileDescriptor != null) {
            try {
                parcelFileDescriptor.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // Clearing the field ends the reader thread's loop after its current read.
        this.mInterface = null;
        SSLTunnel sslTunnel = this.tunnel;
        // The tunnel or its socket may not exist yet if the network thread has not reached
        // connect.
        if (sslTunnel != null && sslTunnel.socket() != null) {
            try {
                sslTunnel.socket().close();
            } catch (IOException e) {
                Log.i(this.TAG, "ssl tunnel close failure:" + e);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The tunnel connects on its own thread, which keeps network I/O off the main thread and
        // lets it run alongside interface setup.
        this.networkThread = new Thread(() -> {
            SSLTunnel sslTunnel = new SSLTunnel();
            this.tunnel = sslTunnel;
            try {
                Log.i(this.TAG, "start ssl tunnel");
                // Host and port come from the xvpn.sstp.host and xvpn.sstp.port system properties,
                // and the port is 443 when unset.
                sslTunnel.connect(System.getProperty("xvpn.sstp.host", "sstp.vpn-server.example"), Integer.getInteger("xvpn.sstp.port", 443), this);
                this.tunnel.establishHttps();
            } catch (Exception e) {
                // Any exception from connect or establishHttps is logged and ends the thread.
                Log.i(this.TAG, "ssl tunnel establish failure:" + e);
            }
        });
        this.networkThread.start();
        // The interface gets a /30 address, a default route that catches all IPv4 traffic, four
        // DNS servers and a 1500-byte MTU that matches the reader's buffer.
        VpnService.Builder builder = new VpnService.Builder();
        builder.setMtu(1500);
        builder.addAddress("198.18.0.1", 30);
        builder.addRoute("0.0.0.0", 0);
        String[] dnsServers = {"1.1.1.1", "1.0.0.1", "8.8.8.8", "8.8.4.4"};
        for (int index = 0; index < 4; index++) {
            builder.addDnsServer(dnsServers[index]);
        }
        // Blocking mode makes reads on the descriptor wait for a packet instead of returning at
        // once.
        builder.setBlocking(true);
        // setMetered exists only from API 29 (Q); false marks the VPN network as unmetered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setMetered(false);
        }
        try {
            // establish returns null when the app lacks VPN consent; getFileDescriptor then
            // throws, and the catch closes the service.
            ParcelFileDescriptor establish = builder.establish();
            this.mInterface = establish;
            this.inputStream = new FileInputStream(establish.getFileDescriptor());
            this.outputStream = new FileOutputStream(this.mInterface.getFileDescriptor());
            this.inputThread = new Thread(() -> {
                byte[] packet = new byte[1500];
                while (this.mInterface != null) {
                    try {
                        int read = this.inputStream.read(packet);
                        // Only the first read bytes of the reused buffer are valid, so the count
                        // is passed along with it.
                        this.androidPoint.writeIPPacket(packet, read);
                    } catch (IOException e) {
                        Log.i(this.TAG, "Read ip packet exception:" + e);
                    }
                }
            });
            this.inputThread.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Any setup failure tears the service down through close.
            close();
        }
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    private void startForgroundNotification(Context context) {
        Notification notification;
        // From API 26 (O) a notification needs an existing channel, so the channel is created
        // first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(FORGROUND_CHANNEL_ID, FORGROUND_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below API 26 a bare Notification without a channel is used.
            notification = new Notification();
        } else {
            Intent intent = new Intent();
            intent.setPackage(getPackageName());
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The launcher intent for this package opens the app when the notification is tapped,
            // wrapped as an immutable PendingIntent.
            PendingIntent activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            String appName = String.valueOf(getApplicationInfo().loadLabel(getPackageManager()));
            notification = new Notification.Builder(this, FORGROUND_CHANNEL_ID).setContentTitle(getString(R.string.notification_running_title, appName)).setContentText(getString(R.string.notification_running_warn, appName)).setContentIntent(activity).setAutoCancel(false).setSmallIcon(R.drawable.ic_logo_service).build();
        }
        try {
            // A failure to enter the foreground is printed and swallowed, so the service carries
            // on.
            startForeground(FORGROUND_NOTIFICATION_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long setup(String config) {
        // Returns 0 and does not read config.
        return 0L;
    }

    @Override
    public void onReceiveIPPacket(byte[] packet) {
        try {
            // A write failure is logged, and that packet is dropped.
            this.outputStream.write(packet);
        } catch (IOException e) {
            Log.i(this.TAG, "Write ip packet exception:" + e);
        }
    }

    @Override
    public boolean vpnProtect(long fd) {
        // The long descriptor is narrowed to int for VpnService.protect, which keeps that socket's
        // traffic off the VPN; its boolean result is returned.
        return protect((int) fd);
    }
}
