/*
 * Renders text as a QR code bitmap of the requested size and, when the logo resource decodes,
 * draws that logo over the centre. ZXing encodes the text into a bit matrix, and each cell becomes
 * a black or white pixel. Any exception thrown while encoding or drawing is printed, and the
 * method returns null.
 */
package org.vd.dragon.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import androidx.annotation.DrawableRes
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object ZXingUtil {

    /**
     * 生成二维码，logo可解码时画在中间
     */
    fun createQRCode(
        context: Context,
        text: String,
        width: Int,
        height: Int,
        @DrawableRes logo: Int
    ): Bitmap? {
        return try {
            // Error correction level H tolerates the most damage, which the centred logo depends
            // on, and a margin of 1 keeps only a thin quiet zone.
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
                EncodeHintType.MARGIN to 1
            )
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints)
            // The pixel array is laid out row by row: pixel (x, y) sits at y * width + x, so (3,
            // 2) in a 100-wide image is index 203.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            val logoBitmap = BitmapFactory.decodeResource(context.resources, logo)
            // decodeResource returns null when the resource cannot be decoded as a bitmap, which
            // leaves a plain code with no logo.
            if (logoBitmap != null) {
                // The logo covers a fifth of each side and is centred: for a 500 by 500 code it is
                // 100 by 100 at left 200, top 200.
                val logoWidth = width / 5
                val logoHeight = height / 5
                val left = (width - logoWidth) / 2
                val top = (height - logoHeight) / 2
                Canvas(bitmap).drawBitmap(
                    logoBitmap,
                    null,
                    Rect(left, top, left + logoWidth, top + logoHeight),
                    null
                )
            }
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
