/*
 * Java proxy for a native object, identified through go.Seq by the integer refnum. The public
 * constructor asks native code to create the object and registers the proxy. The package-private
 * constructor wraps an existing refnum. The accessors and VPN calls go straight to native methods,
 * and equals, hashCode and toString read the three field getters, so each of them crosses into
 * native code.
 */
package pi;

public final class AndroidPoint implements go.Seq.Proxy {
    static { Pi.touch(); }
    
    private final int refnum;
    
    /**
     * Adds one more go.Seq reference to the native object for this proxy and returns the unchanged
     * refnum.
     */
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, AndroidPoint.this);
        return refnum;
    }
    
    public AndroidPoint(AndroidVPNService supportSet, boolean asyncResolve) { this.refnum = __NewAndroidPoint(supportSet, asyncResolve); go.Seq.trackGoRef(refnum, this); }
    
    AndroidPoint(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    private static native int __NewAndroidPoint(AndroidVPNService supportSet, boolean asyncResolve);
    
    public final native void setSupportSet(AndroidVPNService v);
    public final native AndroidVPNService getSupportSet();
    
    public final native void setIsRunning(boolean v);
    public final native boolean getIsRunning();
    
    public final native void setAsyncResolve(boolean v);
    public final native boolean getAsyncResolve();
    
    public native void stopVPN() throws Exception;
    public native void startVPN(String protocol) throws Exception;
    public native void writeIPPacket(byte[] b, long length);
    
    public native long queryStatistics(String tag, String platformType);
    
    public native void setConfiguration(String key, String value);
    
    public native long startSSTP(String host, long port);
    public native long stopSSTP();
    /**
     * Two proxies are equal when their support sets are equal or both null and both flags match.
     * refnum is not compared, so distinct native objects with equal field values count as equal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof AndroidPoint)) {
            return false;
        }
        AndroidPoint that = (AndroidPoint)o;
        AndroidVPNService thisSupportSet = this.getSupportSet();
        AndroidVPNService thatSupportSet = that.getSupportSet();
        if (thisSupportSet == null) {
            if (thatSupportSet != null) {
                return false;
            }
        } else if (!thisSupportSet.equals(thatSupportSet)) {
            return false;
        }
        if (this.getIsRunning() != that.getIsRunning()) {
            return false;
        }
        if (this.getAsyncResolve() != that.getAsyncResolve()) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Hashes the same three values that equals compares, keeping the two methods consistent.
        return java.util.Arrays.hashCode(new Object[] {getSupportSet(), getIsRunning(), getAsyncResolve()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AndroidPoint").append("{");
        b.append("SupportSet:").append(getSupportSet()).append(",");
        b.append("IsRunning:").append(getIsRunning()).append(",");
        // The trailing comma stays, giving output such as
        // AndroidPoint{SupportSet:null,IsRunning:false,AsyncResolve:true,}.
        b.append("AsyncResolve:").append(getAsyncResolve()).append(",");
        return b.append("}").toString();
    }
}
