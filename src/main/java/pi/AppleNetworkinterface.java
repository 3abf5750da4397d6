/*
 * Single callback that takes a packet and returns a long result.
 */
package pi;

public interface AppleNetworkinterface {
    public long writePacket(byte[] protocalPacket);
}
