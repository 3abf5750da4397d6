/*
 * Host callbacks: protect a socket fd, set up from a string, and receive IP packets.
 */
package pi;

public interface AndroidVPNService {
    public boolean vpnProtect(long fd);
    public long setup(String in);
    public void onReceiveIPPacket(byte[] b);
}
