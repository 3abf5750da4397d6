// Stand-in for go.Seq, the runtime class of gomobile's Java bindings (golang.org/x/mobile/bind), which is not
// served. It holds only what the pi.* bindings call: the GoObject / Proxy interfaces, touch(), incGoRef and
// trackGoRef. The real class loads the native library (libgojni) and counts references shared with the Go heap;
// here no Go core exists, so touch() loads nothing, and the reference calls keep the Java side's objects in a map
// keyed by their reference number with a count
// (nothing calls a release). pi.*'s native methods stay unlinked (see README).
package go;

import java.util.HashMap;
import java.util.Map;

public final class Seq {
    private Seq() {}

    /** A Java object that stands for a Go object. */
    public interface GoObject {
        int incRefnum();
    }

    /** A Java proxy of a Go object, numbered by its reference number. */
    public interface Proxy extends GoObject {}

    private static final Map<Integer, Object> refs = new HashMap<>();
    private static final Map<Integer, Integer> counts = new HashMap<>();

    /** Loads the runtime; there is no native part to load here. */
    public static void touch() {}

    /** Counts one more reference to the proxy with number refnum. */
    public static synchronized void incGoRef(int refnum, GoObject obj) {
        refs.put(refnum, obj);
        counts.merge(refnum, 1, Integer::sum);
    }

    /** Registers a new proxy under its reference number. */
    public static synchronized void trackGoRef(int refnum, GoObject obj) {
        refs.put(refnum, obj);
        counts.putIfAbsent(refnum, 0);
    }
}
