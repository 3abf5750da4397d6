package com.wellanex.xvpn.vpn

import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/**
 * The Android system's part of VpnService.Builder.establish(), which Robolectric leaves returning null: the TUN
 * device is played by a file, whose descriptor the service gets as the system would give it a TUN device.
 */
@Implements(VpnService.Builder::class)
class ShadowVpnServiceBuilder {
    @Implementation
    fun establish(): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File.createTempFile("tun", null).apply { deleteOnExit() },
            ParcelFileDescriptor.MODE_READ_WRITE)
}
