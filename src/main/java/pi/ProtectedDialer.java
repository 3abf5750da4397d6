/*
 * Java proxy for a native dialer held in go.Seq by refnum. The no-argument constructor creates a
 * fresh native object, and the package-private constructor wraps an existing refnum. Readiness
 * checks, resolve-channel preparation and fd protection are all native calls.
 */
package pi;

public final class ProtectedDialer implements go.Seq.Proxy {
    static { Pi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        go.Seq.incGoRef(refnum, ProtectedDialer.this);
        return refnum;
    }
    
    ProtectedDialer(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
    
    public ProtectedDialer() { this.refnum = __New(); go.Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    public native boolean isVServerReady();
    
    public native void prepareResolveChan();
    
    public native boolean vpnProtect(long fd);
    
    /**
     * With no fields compared, any two ProtectedDialer instances are equal, and hashCode returns
     * the same constant for all of them to match.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ProtectedDialer)) {
            return false;
        }
        ProtectedDialer that = (ProtectedDialer)o;
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ProtectedDialer").append("{");
        return b.append("}").toString();
    }
}
