package org.vd.dragon.utils

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.vd.dragon.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZXingUtilTest {

    @Test
    fun qrCodeDecodesBackToTheText() {
        val text = "https://example.org/invite?code=AB12CD"
        val bitmap = ZXingUtil.createQRCode(RuntimeEnvironment.getApplication(), text, 300, 300, R.mipmap.ic_launcher)
        assertNotNull(bitmap)
        val pixels = IntArray(bitmap!!.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(text, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }
}
