package com.wellanex.xvpn.vpn

import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.File
import java.net.InetAddress

/**
 * The Android system's part of VpnService.Builder.establish(), which Robolectric leaves returning null: the TUN
 * device is played by a file, whose descriptor the service gets as the system would give it a TUN device.
 * The builder's String forms parse the address with libcore's InetAddress.parseNumericAddress, which the JVM lacks:
 * they hand the parsed address to the InetAddress forms as Android does.
 */
@Implements(VpnService.Builder::class)
class ShadowVpnServiceBuilder {
    /**
     * RealObject is the builder being shadowed, so the InetAddress overloads below run their real
     * code.
     */
    @RealObject
    private lateinit var builder: VpnService.Builder

    @Implementation
    fun establish(): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File.createTempFile("tun", null).apply { deleteOnExit() },
            ParcelFileDescriptor.MODE_READ_WRITE)

    @Implementation
    fun addAddress(address: String, prefixLength: Int): VpnService.Builder =
        builder.addAddress(InetAddress.getByName(address), prefixLength)

    @Implementation
    fun addRoute(address: String, prefixLength: Int): VpnService.Builder =
        builder.addRoute(InetAddress.getByName(address), prefixLength)

    @Implementation
    fun addDnsServer(address: String): VpnService.Builder = builder.addDnsServer(InetAddress.getByName(address))
}
