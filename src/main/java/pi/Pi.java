/*
 * Static entry points into a native library: version queries, starting and stopping the VPN and
 * the protocol, statistics and environment settings are all native methods. The private
 * constructor stops instantiation. The static block touches go.Seq and then runs _init, and other
 * classes in the package call touch only to force this class to load first. The nested proxies
 * wrap native-side objects by refnum so that they appear as AndroidVPNService,
 * AppleNetworkinterface or ApplePrinter.
 */
package pi;

public abstract class Pi {
    
    private Pi() {}
    
    public static native String checkVersionX();
    
    public static native String getVersion();
    
    public static native AndroidPoint newAndroidPoint(AndroidVPNService supportSet, boolean asyncResolve);
    
    public static native String startVPN(byte[] b, String platformType);
    
    public static native void stopVPN();
    
    public static native void writeAppleNetworkInterfacePacket(byte[] packet);
    
    public static native void setApplePrinter(ApplePrinter p);
    
    public static native void registerAppleNetworkInterface(AppleNetworkinterface iface);
    
    public static native void startPrivacyProtocol(String way, String arg, String trafficDomain, String trafficDescription, String addr, AndroidVPNService supportSet);
    
    public static native void stopPrivacyPrococol();
    
    public static native long queryStatistics(String tag, String platformType);

    public static native void initV2Env(String envPath);
    public static native String getV2Env();
    public static native String getUsing();
    public static native String changeURL(byte[] b, String name);

    /**
     * Has an empty body; calling it only forces class loading, which runs the static block below.
     */
    public static void touch() {}
    
    private static native void _init();
    
    private static final class proxyAndroidVPNService implements go.Seq.Proxy, AndroidVPNService {
        private final int refnum;
        
        /**
         * Each proxy's incRefnum registers another go.Seq reference for itself and returns its
         * unchanged refnum.
         */
        @Override public final int incRefnum() {
            go.Seq.incGoRef(refnum, proxyAndroidVPNService.this);
            return refnum;
        }
        
        proxyAndroidVPNService(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
        
        public native boolean vpnProtect(long fd);
        
        public native long setup(String in);
        
        public native void onReceiveIPPacket(byte[] b);
    }
    
    private static final class proxyAppleNetworkinterface implements go.Seq.Proxy, AppleNetworkinterface {
        private final int refnum;
        
        @Override public final int incRefnum() {
            go.Seq.incGoRef(refnum, proxyAppleNetworkinterface.this);
            return refnum;
        }
        
        proxyAppleNetworkinterface(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
        
        public native long writePacket(byte[] protocalPacket);
    }
    
    private static final class proxyApplePrinter implements go.Seq.Proxy, ApplePrinter {
        private final int refnum;
        
        @Override public final int incRefnum() {
            go.Seq.incGoRef(refnum, proxyApplePrinter.this);
            return refnum;
        }
        
        proxyApplePrinter(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
        
        public native void applePrint(final String o);
    }
    
    static {
        // go.Seq is touched before _init, so its static setup runs before the native
        // initialisation.
        go.Seq.touch();
        _init();
    }
}
