/*
 * Static helpers shared by the VPN package. They cover exact package-name checks for a few apps,
 * and a device identifier string built from four system and hardware IDs. They also supply the
 * package list the tunnel lets through and the DNS server list handed to it. Logging goes to an
 * optional callback, and one method checks whether the separate VPN service process is running.
 * The static fields isDebug and loggerCallback are set through VPNManager, and the logging methods
 * here read the callback.
 */
package com.wellanex.xvpn.vpn;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Utils {
    static boolean isDebug = false;
    static ILoggerCallback loggerCallback;
    /**
     * True for null or zero length; a string of spaces counts as non-empty.
     */
    public static boolean isEmpty(String string){
        return string == null || string.length() == 0;
    }

    public static boolean isLiveMe(String pkg) {
        // Exact, case-sensitive match against five package names; calling equals on a null pkg
        // throws NullPointerException.
        return pkg.equals("com.plusme.live")
                || pkg.equals("com.cmcm.live")
                || pkg.equals("com.europe.live")
                || pkg.equals("com.highlive.live")
                || pkg.equals("com.alive.android");
    }
    public static boolean isYouTuBe(String pkg) {
        return pkg.equals("com.google.android.youtube");
    }

    public static boolean isGoogleCamera(String pkg) {
        return pkg.equals("com.google.android.GoogleCamera");
    }
    public static boolean isGoogleChrome(String pkg) {
        return pkg.equals("com.android.chrome");
    }
    public static boolean isKuaiShou(String pkg) {
        return pkg.equals("com.smile.gifmaker");
    }
    public static String UUID(Context activity) {
        // Joins IMEI, Android ID, Wi-Fi MAC and Bluetooth address with "||". Each getter returns
        // "" instead of null, so the result always holds three separators: with only the Android
        // ID readable it looks like "||abc123||||".
        return getImei(activity) + "||" +
                getAndroidId(activity) + "||" +
                getWlanId(activity) + "||" +
                getBlueTooth();
    }

    private static String getImei(Context context) {
        String imei = null;
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        // getDeviceId can throw SecurityException; catching it lets the IMEI part fall back to ""
        // instead of failing the whole identifier.
        try {
            imei = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            // not readable by a regular app (Android 10 and newer, or without READ_PHONE_STATE)
        }

        if (imei == null) {
            imei = "";
        }
        return imei;
    }

    private static String getAndroidId(Context ac) {
        String androidId = Settings.Secure.getString(ac.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (androidId == null) {
            androidId = "";
        }
        return androidId;
    }

    private static String getWlanId(Context activity) {
        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        String wlanId = null;
        // Same fallback as the IMEI: a SecurityException or a null address both end as "".
        try {
            WifiInfo info = wifi.getConnectionInfo();
            wlanId = info.getMacAddress();
        } catch (SecurityException e) {
            // not readable without ACCESS_WIFI_STATE
        }
        if (wlanId == null) {
            wlanId = "";
        }
        return wlanId;
    }

    private static String getBlueTooth() {
        // getDefaultAdapter returns null on devices without Bluetooth, and getAddress may return
        // null; both cases become "".
        BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
        String blueTooth = "";
        if (myDevice != null) {
            blueTooth = myDevice.getAddress();
        }
        if (blueTooth == null) {
            blueTooth = "";
        }
        return blueTooth;
    }

    //Allow to pass:
    static List<String> getAllowedApplications() {
        // A new list is built on each call, so a caller may change it freely; several entries are
        // the same packages that isLiveMe and isKuaiShou match.
        List<String> pkgs = new ArrayList<String>();
        pkgs.add("com.ss.android.ugc.aweme");           //抖音
        pkgs.add("com.zhiliaoapp.musically");           //TikTok
        pkgs.add("com.tencent.mm");                     //微信
        pkgs.add("com.tencent.mobileqq");               //QQ
        pkgs.add("com.whatsapp");                       //whatsapp
        pkgs.add("com.whatsapp.w4b");                   //whatsapp
        pkgs.add("com.smile.gifmaker");                 //快手
        pkgs.add("com.plusme.live");                    //LiveMe
        pkgs.add("com.cmcm.live");                      //LiveMe
        pkgs.add("com.europe.live");                    //LiveMe
        pkgs.add("com.highlive.live");                  //LiveMe
        pkgs.add("com.alive.android");                  //LiveMe
        pkgs.add("com.mingin.xhs");                     //小红薯
        pkgs.add("org.telegram.messenger.web");         //小纸飞机
        pkgs.add("com.xingin.xhs");                     //小红薯海外版
        pkgs.add("com.ss.android.lark");                //飞书
        pkgs.add("com.facebook.katana");                //facebook
        pkgs.add("com.twitter.android");                //twitter
        pkgs.add("com.ss.android.ugc.trill");           //TikTok
        return pkgs;
    }

    public static String[] getDnsServers(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null){
            Network activeNetWork = connectivityManager.getActiveNetwork();
            if (activeNetWork != null) {
                LinkProperties linkProperties = connectivityManager.getLinkProperties(activeNetWork);
                List<InetAddress>dns = linkProperties.getDnsServers();
                String []result = new String[dns.size() + 4];
                {
                    int index = 0;
                    for (InetAddress addr : dns) {
                        result[index] = addr.getHostAddress();
                        index++;
                    }
                }
                String []append = new String[]{
                        "1.1.1.1",
                        "1.0.0.1",
                        "8.8.8.8",
                        "8.8.4.4",
                };
                int index = 0;
                // index always equals i, so each fixed resolver lands at dns.size() + i, right
                // after the system entries.
                for (int i = 0; i < 4; i ++) {
                    result[dns.size() + index] = append[i];
                    index++;
                }

                return result;
            }
        }
        return new String[]{"1.1.1.1"};
    }

    /**
     * d and i both forward to the same callback and drop the message when none is set; isDebug is
     * not consulted.
     */
    public static void d(String tag, String msg) {
        if (loggerCallback != null) {
            loggerCallback.log(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (loggerCallback != null) {
            loggerCallback.log(tag, msg);
        }
    }

    public static boolean isVPNProcessAlive(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo: processInfos) {
                // The service runs in a process named "<package>:xVPNService", and finding that
                // name is the whole liveness test; a null process list counts as not alive.
                if (Objects.equals(processInfo.processName, context.getPackageName() + ":xVPNService")) {
                    return true;
                }
            }
        }
        return false;
    }
}
